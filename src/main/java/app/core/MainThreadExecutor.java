/*
 * Provides one shared instance, created on first request, whose post queues runnables on the main
 * looper through a handler built on first use.
 */
package app.core;

import android.os.Looper;

import app.core.Yu;

public final class MainThreadExecutor extends ViewHelper {
    public static volatile MainThreadExecutor instance;
    public static final DispatchExecutor mainExecutor = new DispatchExecutor(1);
    public final Yu handlerHolder = new Yu();

    public static MainThreadExecutor getInstance() {
        // Once set, the volatile field is read without locking; the second null check inside the
        // lock keeps two racing callers from creating two instances.
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public final void post(Runnable runnable) {
        Yu holder = this.handlerHolder;
        // the main-thread handler is created lazily under the holder's lock
        if (holder.d == null) {
            synchronized (holder.b) {
                if (holder.d == null) {
                    holder.d = Yu.N(Looper.getMainLooper());
                }
            }
        }
        holder.d.post(runnable);
    }
}
