/*
 * Forwards lifecycle events to a StateHandler. ON_START marks the handler active, ON_STOP marks it
 * inactive, and ON_DESTROY destroys it and unregisters this observer from the lifecycle. close
 * also unregisters it, so the owner can detach it before destruction. The OnBackPressedDispatcher
 * argument is not stored.
 */
package app.core;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleStateObserver implements LifecycleEventObserver, AutoCloseable {
    public final StateHandler stateHandler;
    public final Lifecycle lifecycle;

    public LifecycleStateObserver(
            StateHandler stateHandler,
            OnBackPressedDispatcher afterEditService,
            Lifecycle lifecycle
    ) {
        this.stateHandler = stateHandler;
        this.lifecycle = lifecycle;
    }

    @Override
    public void close() {
        lifecycle.removeObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");

        if (event == Lifecycle.Event.ON_START) {
            stateHandler.setActive(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            stateHandler.setActive(false);
        }

        // A separate check, because a destroy event is neither start nor stop. Removing the
        // observer after destroy means no further events reach a handler that has already been
        // destroyed.
        if (event == Lifecycle.Event.ON_DESTROY) {
            stateHandler.destroy();
            lifecycle.removeObserver(this);
        }
    }
}
