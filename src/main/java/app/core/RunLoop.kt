/*
 * Runs a recomposer's block while keeping the scheduler informed. run registers the job, an apply
 * observer and the running info, invalidates every known composition, executes the block, and
 * undoes each registration in finally. invalidateSnapshot queues changed objects as pending
 * invalidations under stateLock and resumes any continuation that deriveStateLocked returns.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.Unit
import androidx.compose.runtime.MonotonicFrameClock

/**
 * Registers the runner job and a snapshot apply observer, invalidates all known compositions,
 * then runs [block] with [parentFrameClock] in a new coroutine scope.
 */
class RunLoop(
    private val composition: RecomposeScheduler,
    private val block: suspend (CoroutineScope, MonotonicFrameClock) -> Unit,
    private val parentFrameClock: MonotonicFrameClock,
) {
    companion object {
        /**
         * Nothing is queued while the state is below Idle. Otherwise each changed object is
         * queued, except TrackedState values not read in NodeKind(1), and the state is derived
         * again under the same lock.
         */
        fun invalidateSnapshot(
            composition: RecomposeScheduler,
            changedObjects: Set<Any>,
            snapshot: SnapshotContext,
        ) {
            val invalidated =
                synchronized(composition.stateLock) {
                    if (composition._state.value >= RecomposeScheduler.State.Idle) {
                        val invalidations = composition.snapshotInvalidations
                        // Wrapped slot sets are scanned in place instead of through the Set
                        // iterator; both branches apply the same filter.
                        if (changedObjects is SlotSetWrapper) {
                            // Walks the backing hash set group by group; a slot is occupied when its control byte is below 0x80
                            val slotSet = changedObjects.set
                            val elements = slotSet.elements
                            val metadata = slotSet.metadata
                            // metadata holds one long of eight control bytes per group, and its
                            // final long is never scanned, so lastIndex is the last group read;
                            // with three longs, groups 0 and 1 are visited.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // A group is skipped only when every byte has its high bit set
                                    // and its lowest bit clear, which means none of its slots is
                                    // occupied.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // This gives 8 for each group before lastIndex and 7 for
                                        // lastIndex itself, because (i - lastIndex).inv() is
                                        // negative only when i equals lastIndex.
                                        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until slotCount) {
                                            if ((slot and 0xffL) < 0x80L) {
                                                // Slot j of group i holds element i * 8 + j; for
                                                // example, group 1, slot 3 reads elements[11].
                                                val changed = elements[(i shl 3) + j]
                                                if (changed !is TrackedState || changed.isReadIn(NodeKind(1))) {
                                                    invalidations.add(changed)
                                                }
                                            }
                                            // Moves the next slot's control byte into the low
                                            // eight bits for the check above.
                                            slot = slot shr 8
                                        }
                                        // Only the last group has a short count, so the scan stops
                                        // after it.
                                        if (slotCount != 8) break
                                    }
                                    if (i == lastIndex) break
                                    i++
                                }
                            }
                        } else {
                            for (changed in changedObjects) {
                                if (changed is TrackedState && !changed.isReadIn(NodeKind(1))) continue
                                invalidations.add(changed)
                            }
                        }
                        composition.deriveStateLocked()
                    } else {
                        null
                    }
                }

            // Resuming after the synchronized block ends means the resumed code does not run while
            // stateLock is held.
            invalidated?.resumeWith(Unit)
        }
    }

    /**
     * Every registration made here has a matching release in finally, so an exception or
     * cancellation in the block still unregisters everything.
     */
    suspend fun run(scope: CoroutineScope) {
        val job: ConfigBase = BookmarkExporter.jobOf(scope.coroutineContext)
        composition.registerRunnerJob(job)
        val applyObserverHandle: ObserverHandle =
            SnapshotContext.registerApplyObserver(
                SwitchFunction2(composition, 12),
            )
        RecomposeScheduler.addRunning(composition.recomposerInfo)
        try {
            // All known compositions are invalidated before the block starts, so the first pass
            // treats each one as needing recomposition.
            composition.knownCompositions().forEach { (it as CompositionScope).invalidateAll() }
            // coroutineScope returns only after the block and all its child coroutines finish, so
            // cleanup never runs while they are active.
            coroutineScope { BlockRunner(block, parentFrameClock)(this) }
        } finally {
            applyObserverHandle.dispose()
            synchronized(composition.stateLock) {
                // runnerJob is cleared only if it still refers to this job, so a job registered
                // later is left in place.
                if (composition.runnerJob === job) {
                    composition.runnerJob = null
                }
                // After cleanup, deriveStateLocked must return null; a pending continuation raises
                // a runtime error.
                if (composition.deriveStateLocked() != null) {
                    ComposerKt2.composeImmediateRuntimeError("called outside of runRecomposeAndApplyChanges")
                }
            }
            RecomposeScheduler.removeRunning(composition.recomposerInfo)
        }
    }
}
