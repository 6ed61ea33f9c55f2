/*
 * Translates a batch of indexed texts in one request, then caches and applies each accepted
 * result, matching results to items by position. Results that look fake are dropped and the
 * channel is marked bad. When fillMissing is set, items with no batch result are translated one at
 * a time, only while the request is still current.
 */
package app.core
import translation.LangPair

import android.webkit.WebView
import com.lannoro.ui.Translate

private class BatchTranslateTask(
    private val items: ArrayList<Pair<Int, String>>,
    private val pair: LangPair,
    private val view: WebView,
    private val requestId: Int,
    private val fillMissing: Boolean,
) {
    suspend fun run() {
        val texts = items.map { it.second }
        val results = Translate.translateBatch(texts, pair, view, requestId, false).toMutableList()
        val applyList = ArrayList<Pair<Int, String>>()
        for (i in items.indices) {
            // A result list shorter than items leaves the trailing items with no result, so the
            // retry pass treats them as missing.
            val r = results.getOrNull(i) ?: continue
            if (Translate.isFakeTranslation(items[i].second, r)) {
                Translate.noteChannelBad()
                continue
            }
            Translate.cachePut(pair, items[i].second, r)
            applyList.add(items[i].first to r)
        }
        if (applyList.isNotEmpty()) Translate.applyBatch(view, applyList, requestId)
        if (fillMissing) {
            for (i in items.indices) {
                // Items whose batch result was rejected as fake still have a non-null result, so
                // they are not retried here.
                if (results.getOrNull(i) != null) continue
                if (!Translate.isCurrent(view, requestId)) continue
                val single = Translate.cachedTranslate(texts[i], pair, view, requestId) ?: continue
                if (!Translate.isFakeTranslation(texts[i], single)) {
                    Translate.cachePut(pair, texts[i], single)
                    Translate.applyBatch(view, listOf(items[i].first to single), requestId)
                }
            }
        }
    }
}
