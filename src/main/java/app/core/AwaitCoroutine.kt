package app.core

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/** Waits on the signal of the source's target. */
class AwaitCoroutine(
    val source: AwaitSource,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // source.target is read when this runs, so a target swapped in later is not awaited.
        source.target.signal.await()
    }
}
