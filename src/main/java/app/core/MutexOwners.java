package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.sync.MutexImpl;

/**
 * Reaches the owner slot of kotlinx.coroutines' MutexImpl. The library keeps the updater of that
 * field behind a synthetic accessor, which javac and kotlinc do not let code call by name, so it
 * is looked up once by reflection. Writing null through it clears the owner the mutex records.
 */
public final class MutexOwners {
    /** The updater of MutexImpl's owner field, the same object the library's accessor returns. */
    public static final AtomicReferenceFieldUpdater ownerUpdater = lookUpOwnerUpdater();

    private MutexOwners() {
    }

    private static AtomicReferenceFieldUpdater lookUpOwnerUpdater() {
        try {
            return (AtomicReferenceFieldUpdater) MutexImpl.class.getMethod("access$getOwner$volatile$FU").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MutexImpl has no owner updater accessor", e);
        }
    }
}
