@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.CoroutineContext
import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlin.Unit

/**
 * Runs [body] over and over while [context] is active, waiting for the final stage
 * after each run. A cancellation while the context is still active only ends the current run.
 */
internal class RepeatWhileActive(
    private val context: CoroutineContext,
    private val body: suspend AwaitPointerEventScope.() -> Unit
) {
    suspend fun AwaitPointerEventScope.run() {
        while (context.isActive) {
            try {
                body()
                awaitAllPointersUp(PointerEventPass.Final)
            } catch (e: CancellationException) {
                // Cancelled while the context is still active: end only this run, wait for Final,
                // then loop again.
                if (context.isActive) {
                    awaitAllPointersUp(PointerEventPass.Final)
                } else {
                    // The context itself is inactive, so cancellation is passed on.
                    throw e
                }
            }
        }
    }
}
