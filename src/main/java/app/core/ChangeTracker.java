/*
 * Holds a dirty flag, a pending callback and one ChangeSet under two field names.
 */
package app.core;

public final class ChangeTracker {
    public boolean isDirty;
    public CancelHandle pendingCallback;
    public final ChangeSet primaryTracker = new ChangeSet();
    public final ChangeSet tracker = this.primaryTracker;
}
