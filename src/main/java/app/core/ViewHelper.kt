package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.lannoro.ui.LocalStore
import kotlin.Unit

/**
 * The operation log page (操作日志, PageOpLog.kt) under the name the built-in page host calls it by.
 */
object ViewHelper {

    /**
     * 操作日志: what was deleted (bookmarks, folders, reading list, tab groups, shortcuts, offline
     * snapshots, history and download records), newest first, in the day buckets 今天 / 昨天 / 更早.
     * The header's 清空 empties the log after a confirmation and reports it through [toast].
     */
    @JvmStatic
    @Composable
    fun Placeholder(onBack: () -> Unit, toast: (String) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val entries = LocalStore.data.logs as List<OpLogEntry>
        val confirmClear = remember { mutableStateOf(false) }
        val body = ComposeLambda4(entries, 4)
        BuiltinPage(
            title = "操作日志",
            subtitle = "${entries.size} 条",
            trailing = if (entries.isNotEmpty()) "清空" else null,
            onSecondary = { confirmClear.value = true },
            onBack = onBack,
        ) {
            body.invoke(this, currentComposer, 0)
        }
        if (confirmClear.value) {
            ConfirmDialog(
                "清空操作日志？",
                "只清掉这份「删了什么」的记录，不会恢复或再删任何东西。",
                "清空",
                true,
                onConfirm = { ActionDispatcher(12) { message -> toast(message as String) }.invoke() },
                onDismiss = { confirmClear.value = false },
            )
        }
    }
}
