package app.core;

/**
 * An owner of observers; DisposableAction case 3 unregisters one when its effect leaves.
 */
public final class ObserverHost {
    public final ObserverRegistry observers = new ObserverRegistry();
}
