/*
 * Base record for snapshot state; each record carries the id of the snapshot it belongs to and a
 * link to the next record, forming a chain. Subclasses supply create and assign, and the base
 * create(long) stamps a fresh record with a chosen id.
 */
package app.core;

import androidx.compose.runtime.snapshots.SnapshotId_jvmKt;
import androidx.compose.runtime.snapshots.SnapshotKt;

public abstract class StateRecord {
    public static final int $stable = 8;
    private StateRecord next;
    private long snapshotId;

    public abstract void assign(StateRecord value);

    public abstract StateRecord create();

    public StateRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public StateRecord() {
        // Without an explicit id, the record is tagged with the current snapshot's id.
        this(SnapshotKt.currentSnapshot().getSnapshotId());
    }

    @Deprecated
    public StateRecord(int snapshotId) {
        // Legacy int ids are converted with toSnapshotId before they are stored.
        this(SnapshotId_jvmKt.toSnapshotId(snapshotId));
    }

    public final StateRecord getNext$runtime() {
        return this.next;
    }

    public final void setNext$runtime(StateRecord stateRecord) {
        this.next = stateRecord;
    }

    public final long getSnapshotId$runtime() {
        return this.snapshotId;
    }

    public final void setSnapshotId$runtime(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public StateRecord create(long snapshotId) {
        StateRecord create = create();
        // The id is overwritten after create(), so any id the subclass gave the new record is
        // replaced.
        create.snapshotId = snapshotId;
        return create;
    }

    @Deprecated
    public StateRecord create(int snapshotId) {
        StateRecord create = create();
        create.snapshotId = SnapshotId_jvmKt.toSnapshotId(snapshotId);
        return create;
    }
}
