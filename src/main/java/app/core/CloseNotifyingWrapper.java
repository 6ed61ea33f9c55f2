/*
 * Wraps an ImageSource so that closing it also tells registered listeners: size, planes, image
 * info and format all come straight from the delegate, and close shuts the delegate first and then
 * calls each listener with this wrapper. Listeners join through addCloseListener, and their set is
 * only read or changed while holding lock.
 */
package app.core;

import java.util.HashSet;
import java.util.Iterator;

public abstract class CloseNotifyingWrapper implements ImageSource, AutoCloseable {
    public final HashSet closeListeners = new HashSet();
    public final ImageSource delegate;
    public final Object lock = new Object();

    public CloseNotifyingWrapper(ImageSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final ImagePlane[] getPlanes() {
        return this.delegate.getPlanes();
    }

    @Override
    public void close() {
        try {
            this.delegate.close();
            HashSet hashSet = this.closeListeners;
            // Listeners run on this copy outside the lock, so a listener that registers another
            // listener changes only the live set, and the newcomer is not called in this round.
            HashSet snapshot = new HashSet();
            synchronized (this.lock) {
                snapshot.addAll(hashSet);
            }
            Iterator it = snapshot.iterator();
            while (it.hasNext()) {
                ((CloseListener) it.next()).onImageClosed(this);
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, from the delegate or a listener propagates unchanged;
            // if the delegate's close throws, no listener is called. The throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    public final void addCloseListener(CloseListener listener) {
        synchronized (this.lock) {
            this.closeListeners.add(listener);
            return;
        }
    }

    @Override
    public ImageDetails getImageInfo() {
        return this.delegate.getImageInfo();
    }

    @Override
    public final int getFormat() {
        return this.delegate.getFormat();
    }

    // Rethrows checked exceptions from the delegate without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
