/*
 * Drains a shared pass queue in batches of up to batchSize entries and writes their translations
 * into the WebView. It then uses the translation cache to decide which entries are done and which
 * go back in the queue. A round counts only when work was taken. The loop stops after maxRounds
 * batches, when the queue is empty, or once the WebView no longer belongs to tabId.
 */
package app.core
import translation.LangPair
import translation.PassQueue

import android.webkit.WebView
import com.lannoro.ui.Translate
import kotlin.Unit

/**
 * 按批从 TranslateQueue 取出文本段交给 Translate 翻译；
 * 没拿到有效译文的段重新排队，其余的标记为完成。
 */
class TranslateVisibleTextJob(
    private val webView: WebView,
    private val queue: PassQueue,
    private val segments: List<String>,
    private val translationCache: LangPair,
    private val maxRounds: Int,
    private val onTranslated: (Any?) -> Unit,
    private val tabId: Int,
    private val batchSize: Int,
    private val replaceExisting: Boolean,
) {
    suspend fun run() {
        var round = 0
        while (round < maxRounds) {
            // Checked before each batch, so a stale tab returns without taking more work.
            if (!Translate.isCurrent(webView, tabId)) return
            val ids = mutableListOf<Int>()
            synchronized(queue.lock) {
                while (ids.size < batchSize && queue.pending.isNotEmpty()) {
                    val id = queue.pending.removeFirst()
                    queue.inFlight += id
                    ids += queue.items[id].index
                }
            }
            if (ids.isEmpty()) break
            round++

            val batch = ids.mapNotNull { id ->
                val text = segments.getOrNull(id)?.trim()
                // Out-of-range indices, and texts shorter than 2 or longer than 6000 characters
                // after trimming, are dropped; " a " trims to "a" and is skipped.
                if (text == null || text.length !in 2..6000) null else id to text
            }
            // When every taken entry was dropped, all of them are marked complete so they are not
            // taken again.
            if (batch.isEmpty()) {
                queue.complete(ids)
                if (queue.remaining() == 0) break
                continue
            }

            Translate.applyTranslated(webView, batch, translationCache, tabId, onTranslated, replaceExisting)

            // 缓存里没有译文或译文是错误文本的段需要重试
            val needsRetry = batch.filter { (_, source) ->
                val cached = Translate.cacheGet(translationCache, source)
                cached == null || Translate.isErrorText(cached)
            }.map { it.first }
            // Entries dropped for length are not retried, so they count as completed here along
            // with those that got a usable translation.
            val completed = if (needsRetry.isEmpty()) {
                ids.toList()
            } else {
                ids.filterNot { it in needsRetry }
            }
            queue.complete(completed)
            // Requeued entries return in a later round, which still counts toward maxRounds.
            queue.requeue(needsRetry)
        }
    }
}
