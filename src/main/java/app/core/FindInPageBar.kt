/*
 * Renders a stateless bar: the caller keeps the query and match numbers and passes them in on each
 * recomposition, while the field and buttons only report user actions through the callbacks.
 */
package app.core

import kotlin.Unit
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The find-in-page bar: the [query] field, the match position ("3/12", with [activeMatch] counted
 * from zero as the WebView reports it; "0/0" without matches), and buttons for the previous and
 * next match and for closing. Each edit of the field goes to [onQueryChange].
 */
@Composable
fun FindInPageBar(
    query: String,
    activeMatch: Int,
    matchCount: Int,
    onQueryChange: (String) -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onClose: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(panelBackground())
            .padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this box whatever width the row has left after measuring the counter
        // and the three buttons, so a longer counter narrows the field, not the buttons.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(LannoRoColors.inputBackground, RoundedCornerShape(10.dp))
                .padding(horizontal = 10.dp, vertical = 8.dp)
        ) {
            // The hint is drawn only while the query is empty, stacked in the same Box beneath the
            // text field.
            if (query.isEmpty()) {
                Text("在网页里查找", color = LannoRoColors.hintText, fontSize = 14.sp, fontFamily = AppFontFamily)
            }
            // Because value is always query, typed text shows only after the caller stores it and
            // recomposes with the new query.
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                singleLine = true,
                textStyle = TextStyle(color = panelText(), fontSize = 14.sp, fontFamily = AppFontFamily),
                cursorBrush = SolidColor(LannoRoColors.accent),
                modifier = Modifier.fillMaxWidth()
            )
        }
        // For example, activeMatch 0 with 5 matches shows "1/5"; a count of 0 shows "0/0" whatever
        // activeMatch holds.
        Text(
            if (matchCount > 0) "${activeMatch + 1}/$matchCount" else "0/0",
            color = panelSubtleText(),
            fontSize = 12.sp
        )
        TextButton(onClick = onPrevious) { Text("上一个") }
        TextButton(onClick = onNext) { Text("下一个") }
        TextButton(onClick = onClose) { Text("关闭") }
    }
}
