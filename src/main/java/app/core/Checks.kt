package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.lannoro.ui.LocalStore
import kotlin.Unit

/**
 * The history page (历史记录, PageHistory.kt) under the name the built-in page host calls it by.
 * The host calls [ErrorState] with the composer and change mask first, so that entry point hands
 * them on to the composable [HistoryPage].
 */
object Checks {

    /**
     * Draws the history page in the host's composition: [changed] and [composer] are the host's,
     * [onHome] closes the page, [onWrite] opens an address in a new tab and [toast] shows a message.
     */
    @JvmStatic
    fun ErrorState(
        changed: Int,
        composer: Composer,
        onHome: () -> Unit,
        onWrite: (String) -> Unit,
        toast: (String) -> Unit,
    ) {
        val page: @Composable () -> Unit = { HistoryPage(onHome, onWrite, toast) }
        @Suppress("UNCHECKED_CAST")
        (page as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * 历史记录: the browsing history, newest first, in the day buckets 今天 / 昨天 / 更早. The search
     * box filters by title and address, the bucket row filters by day. A tap opens the address
     * through [onOpen]; a long press asks whether to delete that one record. The header's 清空
     * clears the whole history after a confirmation.
     */
    @Composable
    fun HistoryPage(onBack: () -> Unit, onOpen: (String) -> Unit, toast: (String) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val records = LocalStore.data.history as List<HistoryEntry>
        val showSearch = remember { mutableStateOf(false) }
        val query = remember { mutableStateOf("") }
        val bucket = remember { mutableStateOf("全部") }
        val pendingDelete = remember { mutableStateOf<HistoryEntry?>(null) }
        val confirmClear = remember { mutableStateOf(false) }
        val needle = query.value.trim()
        val filtered = ArrayList(records.filter { entry ->
            (bucket.value == "全部" || LocalStore.dayBucket(entry.timestamp) == bucket.value) &&
                (needle.isEmpty() || entry.title.contains(needle, ignoreCase = true) || entry.url.contains(needle, ignoreCase = true))
        })
        val body = HistoryPageContent(listOf("今天", "昨天", "更早"), filtered, records, showSearch, query, bucket, onOpen, pendingDelete)
        BuiltinPage(
            title = "历史记录",
            subtitle = "${records.size} 条",
            trailing = if (records.isNotEmpty()) "清空" else null,
            onSecondary = { confirmClear.value = true },
            onBack = onBack,
        ) {
            body.invoke(this, currentComposer, 0)
        }
        val entry = pendingDelete.value
        if (entry != null) {
            ConfirmDialog(
                "删掉这条记录？",
                entry.title + "\n" + entry.url,
                "删除",
                true,
                onConfirm = {
                    LocalStore.removeHistory(entry)
                    toast("已删除")
                },
                onDismiss = { pendingDelete.value = null },
            )
        }
        if (confirmClear.value) {
            ConfirmDialog(
                "清空浏览记录？",
                "全部 ${records.size} 条浏览记录都会删掉，收藏和下载不受影响。",
                "清空",
                true,
                onConfirm = { ActionDispatcher(11) { message -> toast(message as String) }.invoke() },
                onDismiss = { confirmClear.value = false },
            )
        }
    }
}
