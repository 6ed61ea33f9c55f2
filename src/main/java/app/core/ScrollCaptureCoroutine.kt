/*
 * Serves one scroll-capture image request as a suspend lambda. invoke creates a copy bound to the
 * given continuation and runs it. State 0 suspends in the capture request, and state 1 takes the
 * resumed result. On both paths the resulting IntRect is converted by YR.M and handed to the
 * callback once. A failed result rethrows, so the callback is not called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import app.core.YR
import androidx.compose.ui.unit.IntRect
import kotlin.Unit

/** Captures the area given by [bounds] and passes the resulting rectangle to [callback]. */
internal class ScrollCaptureCoroutine(
    private val captor: ComposeScrollCaptureCallback,
    private val session: ScrollCaptureSession,
    private val bounds: Rect,
    private val callback: Consumer<Rect?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the request and 1 after suspending in it. Any other value throws on resume.
     */
    private var label = 0

    /**
     * Builds a fresh instance with the same captured values and the given completion. The value
     * argument is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        ScrollCaptureCoroutine(
            captor,
            session,
            bounds,
            callback,
            completion as Continuation<Any?>,
        )

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1, p2 as Continuation<*>) as ScrollCaptureCoroutine).invokeSuspend(
        Result.success(Unit),
    )

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendResult: Any?

        when (label) {
            0 -> {
                result.getOrThrow()
                // The Rect edges are copied into an IntRect before the suspending call, so it works on
                // this copy.
                val session = session
                val rect = bounds
                val area = IntRect(rect.left, rect.top, rect.right, rect.bottom)
                // Set before the call so that resumption lands in state 1 with the request's
                // result.
                label = 1
                suspendResult = ScrollCaptureRequests.onScrollCaptureImageRequest(captor, session, area, this)
                if (suspendResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                suspendResult = result.getOrThrow()
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine",
            )
        }
        // Reached directly when the request returns without suspending, or after a resume. The
        // cast expects an IntRect on both paths.
        val scrolledRect = suspendResult as IntRect
        callback.accept(YR.M(scrolledRect))
        return Unit
    }
}
