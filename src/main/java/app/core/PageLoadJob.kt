package app.core
import translation.LangPair

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope

// Ejecuta PageLoadTask en su propio ámbito de corrutina y devuelve su resultado
class PageLoadJob(private val pages: ArrayList<Any?>, private val webView: WebView?, private val bridge: LangPair?, private val index: Int) {
    /**
     * Each call builds a new PageLoadTask from the constructor values and runs it.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = runInScope(PageLoadTask(pages, webView, bridge, index))
}
