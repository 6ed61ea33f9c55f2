package app.core

import android.webkit.WebView
import com.lannoro.ui.Translate
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

/**
 * Holds the arguments for one run of Translate.watcherLoop.
 */
class WatcherCoroutine(
    private val view: WebView,
    private val url: String,
    private val depth: Int,
    private val watcher: TranslateQueue,
    private val items: List<Any>,
    private val offsetX: Double,
    private val offsetY: Double,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutine scope it receives is not passed on to the loop.
     */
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
