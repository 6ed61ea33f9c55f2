package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlin.Unit

/**
 * Runs [body] over and over while [context] is active, waiting for the final stage
 * after each run. A cancellation while the context is still active only ends the current run.
 */
internal class RepeatWhileActive(
    private val context: CoroutineContext,
    private val body: suspend StageScope.() -> Unit
) {
    suspend fun StageScope.run() {
        while (context.isActive) {
            try {
                body()
                waitForStage(state = StageEnum.Final)
            } catch (e: CancellationException) {
                // Cancelled while the context is still active: end only this run, wait for Final,
                // then loop again.
                if (context.isActive) {
                    waitForStage(state = StageEnum.Final)
                } else {
                    // The context itself is inactive, so cancellation is passed on.
                    throw e
                }
            }
        }
    }
}
