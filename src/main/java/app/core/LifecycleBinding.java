/*
 * Pairs a lifecycle with an observer and registers the observer as soon as the binding is built.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleBinding {
    public final Lifecycle lifecycle;
    public LifecycleEventObserver observer;

    public LifecycleBinding(Lifecycle lifecycle, LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        lifecycle.addObserver(observer);
    }
}
