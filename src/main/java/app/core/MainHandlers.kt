/*
 * Builds an asynchronous main-thread Handler and wraps it in kotlinx's internal HandlerContext to
 * give a main dispatcher. The file-level Suppress is what allows referencing that internal class.
 * mainDispatcher is null if construction throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

internal object MainHandlers {
    @JvmField val flags: Int = 0

    @Volatile private var choreographer: Choreographer? = null

    val mainDispatcher = runCatching { HandlerContext(createMainHandler(Looper.getMainLooper())) }.getOrNull()

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // createAsync is static, hence the null receiver. A missing method throws here, and
            // this branch does not catch it.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Without the hidden async constructor, a plain synchronous Handler is returned.
                Handler(looper)
            }
        }
}
