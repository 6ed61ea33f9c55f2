package app.core

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Suspending helpers that Java pointer-input handlers call with an explicit continuation.
 */
object CoroutineHelpers {

    /**
     * Runs [animator] once for every gesture in [scope]: each gesture starts with its first press
     * and ends when every pointer has lifted, then the next gesture is awaited.
     */
    @JvmStatic
    suspend fun runInScope(scope: PointerInputScope, animator: OverlayAnimator) {
        scope.awaitEachGesture {
            with(animator) { invoke() }
        }
    }
}
