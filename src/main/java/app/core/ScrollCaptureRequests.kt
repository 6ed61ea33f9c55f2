@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.view.ScrollCaptureSession
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.unit.IntRect
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.Continuation

/**
 * Bridge to the image request of compose ui's ComposeScrollCaptureCallback, which
 * ScrollCaptureCoroutine runs. The library keeps that suspend function private and reaches it
 * from its own lambdas only through a synthetic accessor, which Kotlin and Java can't call by
 * name (no public or internal way in), so the accessor is looked up once by reflection.
 */
internal object ScrollCaptureRequests {
    private val imageRequest: Method = ComposeScrollCaptureCallback::class.java.getDeclaredMethod(
        "access\$onScrollCaptureImageRequest",
        ComposeScrollCaptureCallback::class.java,
        ScrollCaptureSession::class.java,
        IntRect::class.java,
        Continuation::class.java,
    )

    /**
     * Captures [area] of [session] through [callback] and returns the captured area as an
     * IntRect, or COROUTINE_SUSPENDED when the capture suspends; [continuation] is then resumed
     * with the area.
     */
    fun onScrollCaptureImageRequest(
        callback: ComposeScrollCaptureCallback,
        session: ScrollCaptureSession,
        area: IntRect,
        continuation: Continuation<*>,
    ): Any? =
        try {
            imageRequest.invoke(null, callback, session, area, continuation)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
}
