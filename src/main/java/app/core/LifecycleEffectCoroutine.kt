/*
 * Gives a held Effect a frame-clock context from the composition, then runs recomposition and
 * removes the lifecycle observer afterwards, even on failure or cancellation.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

suspend fun Ref.ObjectRef<*>.lifecycleEffect(composition: RecomposeRunner, lifecycleOwner: LifecycleOwner, observer: RecomposeObserver) {
    (this.element as Effect?)?.run {
        context = composition.effectCoroutineContext.frameClock()
    }
    try {
        composition.runRecomposeAndApplyChanges()
    } finally {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
