/*
 * Suspends without ever resuming. It starts the holder's config listener, stores a new
 * StateUpdater in the holder's ref and registers a LambdaAction to run on cancellation.
 */
package app.core

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Controller.ObserverCoroutine(scope: Scope): Nothing {
        suspendCancellableCoroutine<Nothing> { continuation ->
            val cb = this.holder
            val listener = cb.config
            listener.onStart()
            val gb = StateUpdater(cb, listener)
            cb.ref.set(gb)

            // 协程被取消时执行
            continuation.invokeOnCancellation(
                LambdaAction(1, scope, this)
            )
        }
    }
