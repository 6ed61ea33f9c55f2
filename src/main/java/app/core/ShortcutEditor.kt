package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannoro.ui.LocalStore
import kotlin.Unit

/*
 * The editor of the sites pinned to the home page, opened from the home grid's 固定站 tile
 * (shortcutEditorVisible).
 */

/**
 * 编辑固定站: the pinned sites in their order, each with 上移 / 下移 and 删除. A move puts the site
 * one place up or down through ComposeLambda9's kind 21 (LocalStore.moveShortcut, inserting before
 * the given place); 删除 unpins it through CallbackDispatcher's kind 9 (LocalStore.removeShortcut,
 * which logs it). Pages are pinned from the dock's 固定站 button.
 */
@Composable
fun ShortcutEditor(onDismiss: () -> Unit) {
    val sites = LocalStore.data.shortcuts.filterIsInstance<Shortcut>()
    val move = ComposeLambda9(21)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("完成") } },
        title = { Text("编辑固定站", style = titleStyle) },
        text = {
            Column {
                if (sites.isEmpty()) {
                    Text("还没有固定站：打开一个网页，点底栏的「固定站」", style = bodyStyle)
                }
                sites.forEachIndexed { index, site ->
                    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            site.text,
                            modifier = Modifier.weight(1f),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = bodyStyle,
                        )
                        if (index > 0) {
                            TextButton(onClick = { move.invoke(index, index - 1, true) }) { Text("上移") }
                        }
                        if (index < sites.lastIndex) {
                            TextButton(onClick = { move.invoke(index, index + 2, true) }) { Text("下移") }
                        }
                        TextButton(onClick = { CallbackDispatcher(9).invoke(site.key) }) { Text("删除") }
                    }
                }
            }
        },
        shape = RoundedCornerShape(16.dp),
        containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
    )
}
