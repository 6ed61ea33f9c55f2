package app.core

import androidx.lifecycle.LifecycleOwner

suspend fun Ref.lifecycleEffect(composition: RecomposeRunner, lifecycleOwner: LifecycleOwner, observer: RecomposeObserver) {
    (this.value as Effect?)?.run {
        context = composition.effectCoroutineContext.frameClock()
    }
    // The observer is removed even if recomposition throws or is cancelled.
    try {
        composition.runRecomposeAndApplyChanges()
    } finally {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
