/*
 * Waits for one frame and then collects the owner's events into a ThrowingCollector around the
 * scope. If events() gives null, it returns without collecting.
 */
package app.core

import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.CoroutineScope

class FrameCollectLambda(
    private val owner: InputSessionManager,
    private val scope: InputTarget
) {

    suspend operator fun CoroutineScope.invoke() {
        // Wait for the next frame before collecting.
        withFrameMillis(FrameLambda(5))

        val flow = owner.events() ?: return
        val emitter = ThrowingCollector(scope, 0)
        flow.collect(emitter)
    }
}
