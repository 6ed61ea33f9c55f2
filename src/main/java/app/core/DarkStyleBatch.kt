/*
 * Starts one translateItem coroutine on Dispatchers.Default for each entry of items, passing only
 * the first element of each pair. When extraItems is non-empty, it also starts one translateExtra
 * coroutine for the whole list, then waits for all of them together.
 */
package app.core
import translation.LangPair

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class DarkStyleBatch(
    private val items: List<Pair<String, String>>,
    private val extraItems: List<Pair<String, String>>,
    private val injector: LangPair,
    private val webView: WebView,
    private val intensity: Int,
    private val enabled: Boolean
) {
    suspend fun CoroutineScope.run() = items.map { (original, _) ->
        async(Dispatchers.Default) {
            injector.translateItem(
                original = original,
                webView = webView,
                webDarkIntensity = intensity
            )
        }
    }.toMutableList().apply {
        // The extra task is added after the per-item tasks, so its result comes last in the list
        // awaitAll returns.
        if (extraItems.isNotEmpty()) {
            add(
                async(Dispatchers.Default) {
                    extraItems.translateExtra(
                        injector = injector,
                        webView = webView,
                        webDarkIntensity = intensity,
                        webDarkEnabled = enabled
                    )
                }
            )
        }
    }.awaitAll()
}
