/*
 * Suspend block that ignores its scope and forwards the stored WebView, url, depth, queue, item
 * list and both offsets to Translate.watcherLoop, finishing when that call returns.
 */
package app.core

import android.webkit.WebView
import com.lannoro.ui.Translate
import kotlinx.coroutines.CoroutineScope
import translation.PassQueue
import kotlin.Unit

class WatcherCoroutine(
    private val view: WebView,
    private val url: String,
    private val depth: Int,
    private val watcher: PassQueue,
    private val items: List<String>,
    private val offsetX: Double,
    private val offsetY: Double,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Translate.watcherLoop(
            view,
            url,
            depth,
            watcher,
            items,
            offsetX,
            offsetY
        )
    }
}
