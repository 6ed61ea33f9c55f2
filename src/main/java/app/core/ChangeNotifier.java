/*
 * A callback whose behavior depends on kind. Kind 0 reaches an owner through a weak reference and,
 * if the owner is still alive, posts a Poster onto its executor. Any other kind releases one open
 * reference on a SafeCloseSource and closes it when the count reaches zero after a close request.
 * It then forwards the call to that source's listener.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class ChangeNotifier implements CloseListener {
    public final Object target;
    public final int kind;

    public ChangeNotifier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run(CloseNotifyingWrapper closeNotifyingWrapper) throws Exception {
        switch (this.kind) {
            case 0:
                ExecutorOwner owner = (ExecutorOwner) ((WeakReference) ((OwnerReference) this.target).ownerRef).get();
                if (owner != null) {
                    Poster poster = new Poster(owner, 8);
                    owner.executor.execute(poster);
                    return;
                }
                // If the owner has already been collected, nothing happens.
                return;
            default:
                SafeCloseSource source = (SafeCloseSource) this.target;
                CloseListener listener = null;
                // release one outstanding reference; close once the last one goes after a close request
                synchronized (source.lock) {
                    int i = source.openCount - 1;
                    source.openCount = i;
                    if (source.closed && i == 0) {
                        source.close();
                    }
                    CloseListener forwarded = (CloseListener) source.listener;
                    if (forwarded != null) {
                        listener = forwarded;
                    }
                }
                // The listener is read while the lock is held but called after leaving it, so it
                // runs without source.lock held.
                if (listener != null) {
                    listener.run(closeNotifyingWrapper);
                    return;
                }
                return;
        }
    }
}
