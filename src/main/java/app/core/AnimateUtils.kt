package app.core

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannoro.ui.LocalStore

/**
 * Top-level page composables and helpers that the Java page bodies call under this name.
 */
object AnimateUtils {

    /**
     * 收藏: the bookmarks page ([BookmarksScreen]) as the built-in page host calls it; [url] and
     * [title] are the current page's, [onOpenFolder] opens a folder's page by name.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun BookmarksContent(
        url: String,
        title: String,
        onHome: () -> kotlin.Unit,
        onWrite: (String) -> kotlin.Unit,
        onOpenFolder: (String) -> kotlin.Unit,
        toast: (String) -> kotlin.Unit,
    ) = BookmarksScreen(url, title, onHome, onWrite, onOpenFolder, toast)

    /** One bookmark folder's page ([FolderScreen]); [entryId] is the folder's name, "" for all bookmarks. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun VaultContent(entryId: String, onHome: () -> kotlin.Unit, onWrite: (String) -> kotlin.Unit, toast: (String) -> kotlin.Unit) =
        FolderScreen(entryId, onHome, onWrite, toast)

    /**
     * A bookmark row of a folder page in selection mode: a check box with the bookmark's title and
     * host. A tap (on the row or the box) runs [onToggle], which adds or removes the bookmark from
     * the selection; a long press runs [onLongClick]. A divider follows unless [isLast].
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun selectableRow(
        item: BookmarkItem,
        checked: Boolean,
        isLast: Boolean,
        onToggle: () -> kotlin.Unit,
        onLongClick: () -> kotlin.Unit,
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth().combinedClickable(onClick = onToggle, onLongClick = onLongClick)
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = checked, onCheckedChange = { onToggle() })
                Column(modifier = Modifier.weight(1f)) {
                    Text(item.title, maxLines = 1, overflow = TextOverflow.Ellipsis, fontSize = 14.sp, fontFamily = AppFontFamily)
                    Text(LocalStore.hostOf(item.url), maxLines = 1, fontSize = 12.sp, color = LannoRoColors.text3)
                }
            }
            if (!isLast) HorizontalDivider(thickness = 1.dp, color = LannoRoColors.border)
        }
    }
}
