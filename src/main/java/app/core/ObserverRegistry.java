package app.core;

import java.util.LinkedHashSet;

/**
 * Observers registered with an ObserverHost, in registration order.
 */
public final class ObserverRegistry {
    public final LinkedHashSet observers = new LinkedHashSet();

    /** Removes the observer; one that is not registered is ignored. */
    public final void unregister(Object observer) {
        this.observers.remove(observer);
    }
}
