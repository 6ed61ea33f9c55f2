/*
 * Abstract ControlTarget that passes each method it implements straight to a wrapped delegate,
 * returning the delegate's results unchanged.
 */
package app.core;
import android.view.FrameStats;

import android.graphics.Rect;

public abstract class ForwardingSurface implements ControlTarget {
    public final ControlTarget delegate;

    /**
     * The delegate stays fixed for the object's lifetime and is not checked here, so a null
     * delegate throws NullPointerException on the first forwarded call.
     */
    public ForwardingSurface(final ControlTarget delegate) {
        this.delegate = delegate;
    }

    @Override
    public final SessionSettings getSession() {
        return this.delegate.getSession();
    }

    @Override
    public final void setCallback(final CallbackSettings callback) {
        this.delegate.setCallback(callback);
    }

    @Override
    public final void setListener(final ListenerSettings listener) {
        this.delegate.setListener(listener);
    }

    @Override
    public final void start() {
        this.delegate.start();
    }

    @Override
    public final Rect getBounds() {
        return this.delegate.getBounds();
    }

    @Override
    public final void attach(final SessionSettings session) {
        this.delegate.attach(session);
    }

    @Override
    public final void setMode(final int mode) {
        this.delegate.setMode(mode);
    }

    /**
     * The only forwarding method that is not final, so it is the one a subclass can replace; the
     * rest always reach the delegate.
     */
    @Override
    public FrameStats getFrameStats(boolean h) {
        return this.delegate.getFrameStats(h);
    }
}
