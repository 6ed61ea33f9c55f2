/*
 * Shows a modal bottom sheet that lists menu entries under a title. Each entry becomes a row with
 * an optional icon and subtitle. Clicking a row runs the entry's own action and then the shared
 * onDismiss callback. Text colours come from panelText and panelSubtleText.
 */
package app.core

import kotlin.Unit
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A bottom sheet headed by [title] that lists [entries], one row each. Choosing a row runs its
 * onClick and then [onDismiss], which also runs when the sheet is swiped away or the scrim is
 * tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaSheet(title: String, entries: List<MenuEntry>, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text(
            title,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = panelText(),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily
        )
        LazyColumn(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            // Builds one row per entry, in list order. The LazyColumn composes only the rows that
            // are on screen.
            items(entries) { entry ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The entry's action runs before onDismiss, so it still runs even when
                            // onDismiss removes the sheet from composition.
                            entry.onClick()
                            onDismiss()
                        }
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Copying the icon into a local value lets the null check cover the Icon call
                    // below.
                    val icon = entry.icon
                    if (icon != null) {
                        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = panelText())
                        // The spacer appears only with an icon, so a row without one starts flush
                        // at the row's padding.
                        Spacer(Modifier.width(12.dp))
                    }
                    Column {
                        // Title and subtitle are each cut to one line with an ellipsis, so no row
                        // grows taller than two text lines.
                        Text(entry.title, color = panelText(), fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        val subtitle = entry.subtitle
                        if (subtitle != null) {
                            Text(subtitle, color = panelSubtleText(), fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }
            }
        }
    }
}
