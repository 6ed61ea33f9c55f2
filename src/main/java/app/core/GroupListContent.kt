package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The list of the browser screen's 加入标签组 sheet (kind 9): one row per tab group in [groups],
 * with the group's name and how many pages it holds. Tapping a row adds the page whose URL
 * [urlState] holds to that group ([AddToTabGroupAction]); [onMessage] reports the outcome, and a
 * successful add closes the sheet through [sheetState].
 */
class GroupListContent(
    private val groups: List<*>,
    private val urlState: State<*>,
    private val onMessage: Function1<*, *>,
    private val sheetState: MutableState<*>,
    private val kind: Int,
) : (LazyListScope) -> kotlin.Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(groups.map { it as Workspace }) { group ->
            Row(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10f.dp)).background(LannoRoColors.chipBackground)
                    .clickable { AddToTabGroupAction(group, onMessage, urlState as MutableState<*>, sheetState).invoke() }
                    .padding(horizontal = 14f.dp, vertical = 12f.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = group.name,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(fontSize = 14f.sp, fontFamily = AppFontFamily)
                )
                Text(
                    text = "${group.urls.size} 个标签",
                    color = LannoRoColors.text3,
                    style = TextStyle(fontSize = 12f.sp, fontFamily = AppFontFamily)
                )
            }
        }
    }
}
