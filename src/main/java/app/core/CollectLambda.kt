/*
 * Collects every value from the shared flow into a ThrowingCollector built around the target with
 * argument 2, and never returns normally, because collecting a SharedFlow does not complete.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class CollectLambda(
    private val source: SharedFlow<*>,
    private val target: Effect
) {

    suspend operator fun CoroutineScope.invoke(): Nothing {
        val emitter = ThrowingCollector(target, 2)
        source.collect(emitter)
    }
}
