/*
 * Connects back-press callbacks to a dispatcher object read from dispatcherHolder, and binds each
 * callback to a lifecycle owner. addCallback wraps the callback in a registration and adds it both
 * to the callback's list and to the dispatcher. It then attaches an observer to the owner's
 * lifecycle and also records that observer on the callback. registerDispatcher hooks a platform
 * OnBackInvokedDispatcher into the same dispatcher.
 */
package app.core;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.core.H50;
import app.core.J50;
import app.core.JW;
import app.core.K50;
import app.core.L50;
import app.core.M50;
import app.core.Qy0;
import app.core.o30;

public final class BackInvokedHelper {
    public final Runnable onBackPressed;
    public final Qy0 dispatcherHolder;

    public BackInvokedHelper(Runnable runnable) {
        this.onBackPressed = runnable;
        this.dispatcherHolder = JW.T(new ThunkInvoker(this, 21));
    }

    public final void addCallback(LifecycleOwner lifecycleOwner, K50 callback) {
        androidx.lifecycle.Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // An owner that is already destroyed gets nothing: the callback's lists, the dispatcher
        // and the lifecycle are all left untouched.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        L50 ownerBinding = new L50(lifecycleOwner, callback);
        J50 registration = new J50(callback, ownerBinding);
        callback.a.add(registration);
        registration.g(false);
        o30.a(getDispatcher(), registration);
        LifecycleStateObserver lifecycleStateObserver = new LifecycleStateObserver(registration, this, lifecycle);
        lifecycle.addObserver(lifecycleStateObserver);
        callback.c.add(lifecycleStateObserver);
    }

    public final o30 getDispatcher() {
        return ((M50) this.dispatcherHolder.getValue()).c;
    }

    public final void registerDispatcher(OnBackInvokedDispatcher onBackInvokedDispatcher) {
        // registers at the default (0) and overlay (1000000) back-invoked priorities
        getDispatcher().c(new H50(onBackInvokedDispatcher, 0), 1);
        getDispatcher().c(new H50(onBackInvokedDispatcher, 1000000), 0);
    }
}
