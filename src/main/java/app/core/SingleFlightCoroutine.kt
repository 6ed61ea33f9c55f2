package app.core

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class SingleFlightCoroutine(
    private val block: (CoroutineScope) -> Any?,
    private val slot: AtomicReference<FlightState?>,
    private val next: suspend (Any?) -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // block runs before the previous run is cancelled.
        val owner = FlightState(coroutineScope.coroutineContext.job, block.invoke(coroutineScope))

        // Cancel the previous run and wait for it before going on.
        val previous = slot.getAndSet(owner)
        // Joining makes the previous run finish before next starts.
        if (previous != null) {
            previous.job.cancel(null)
            previous.job.join()
        }

        try {
            return next.invoke(owner.value)
        } finally {
            // Clear the slot only while this run still owns it.
            while (!slot.compareAndSet(owner, null) && slot.get() === owner) {
            }
        }
    }
}
