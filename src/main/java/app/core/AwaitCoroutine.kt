package app.core

import kotlin.Unit

/** Waits on the signal of the source's target. */
class AwaitCoroutine(
    val source: AwaitSource,
) : suspend (ContextScope) -> Unit {

    override suspend fun invoke(scope: ContextScope) {
        // source.target is read when this runs, so a target swapped in later is not awaited.
        source.target.signal.await()
    }
}
