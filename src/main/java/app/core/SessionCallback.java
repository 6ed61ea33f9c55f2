/*
 * Receives session events for a SessionOwner. Errors are forwarded to the owner's store. A new
 * session is saved on the owner and wrapped in a SessionCache, then the store's pending callbacks
 * are flushed.
 */
package app.core;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class SessionCallback extends EnhancedGestureDetector {
    public final SessionOwner owner;

    public SessionCallback(SessionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable th) {
        this.owner.store.reportError(th);
    }

    @Override
    public final void onSession(Session session) {
        SessionOwner holder = this.owner;
        holder.session = session;
        SessionStore store = holder.store;
        // Cache defaults come from Api34Defaults on API level 34 and newer, and from
        // LegacyDefaults otherwise.
        holder.cache = new SessionCache(holder.session, store.directory, store.limit, Build.VERSION.SDK_INT >= 34 ? Api34Defaults.get() : LegacyDefaults.get());
        SessionStore target = this.owner.store;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) target.lock).writeLock().lock();
        try {
            target.state = 1;
            arrayList.addAll(target.pending);
            target.pending.clear();
        } finally {
            ((ReadWriteLock) target.lock).writeLock().unlock();
        }
        // Pending callbacks are dispatched on the handler after the lock is released.
        target.handler.post(new CallbackRunnable(arrayList, target.state, null));
    }
}
