/*
 * A snapshot that only reads state, nested under a parent: it registers with the parent when built
 * and unregisters on disposal. It rejects every write and reports no modifications or pending
 * changes. Further nesting yields snapshots that share the same parent, with their read observers
 * built from this one's.
 */
package app.core

import kotlin.Unit

/**
 * A read-only snapshot nested inside [parent]; it never records modifications.
 */
internal class ReadOnlyNestedSnapshot(
    snapshotId: Long,
    invalid: SnapshotIdSet,
    override val readObserver: ((Any) -> Unit)?,
    val parent: StateSnapshot
) : StateSnapshot(snapshotId, invalid) {
    override val modified: StateObjectSet?
        get() = null

    override val readOnly: Boolean
        get() = true

    override val root: StateSnapshot
        get() = parent.root

    override val writeObserver: ((Any) -> Unit)?
        get() = null

    override fun hasPendingChanges(): Boolean = false

    init {
        // Registration with the parent runs during construction, before this object is fully
        // built, which is why the leak warning is suppressed.
        @Suppress("LeakingThis")
        parent.nestedActivated(this)
    }

    override fun notifyObjectsInitialized() { }

    /**
     * Any write ends in reportReadonlySnapshotWrite, which returns Nothing, so the write never
     * completes.
     */
    override fun recordModified(state: StateObject): Nothing = reportReadonlySnapshotWrite()

    override fun dispose() {
        // The disposed check makes repeat calls do nothing.
        if (!disposed) {
            if (this.snapshotId != parent.snapshotId) {
                closeAndReleasePinning()
            }
            parent.nestedDeactivated(this)
            super.dispose()

            // Observers are told about disposal only after the parent has dropped this snapshot
            // and the base disposal has run.
            dispatchObserverOnPreDispose(this)
        }
    }

    /**
     * Snapshots nested from this one register with the parent instead, so registering here is
     * rejected.
     */
    override fun nestedActivated(snapshot: StateSnapshot): Nothing = throw HashUtils.unsupportedError()

    override fun nestedDeactivated(snapshot: StateSnapshot): Nothing = throw HashUtils.unsupportedError()

    /**
     * The child keeps this snapshot's id and invalid set but points at the same parent, not at
     * this snapshot.
     */
    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): ReadOnlyNestedSnapshot {
        val snapshotObservers = observers
        val mergedObservers = snapshotObservers?.let { mergeObservers(it, this, true, readObserver, null) }

        return ReadOnlyNestedSnapshot(
            snapshotId,
            invalid,
            mergedReadObserver(
                if (mergedObservers != null) mergedObservers.first.readObserver else readObserver,
                this.readObserver
            ),
            parent
        ).also {
            // Creation observers are notified only when observers were present.
            if (snapshotObservers != null) {
                dispatchCreatedObservers(snapshotObservers, this, it, mergedObservers?.second)
            }
        }
    }
}
