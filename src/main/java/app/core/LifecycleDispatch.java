package app.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Bridge for the default lifecycle callbacks of androidx.lifecycle.DefaultLifecycleObserver. An
 * observer that overrides a callback only to forward it here gets the interface's own default
 * behaviour for that event. The defaults are run on an observer that overrides nothing, because
 * Java can call an interface's default method only from inside a class that implements it.
 */
public final class LifecycleDispatch {
    /** An observer that keeps every default callback of the interface. */
    private static final DefaultLifecycleObserver DEFAULTS = new DefaultLifecycleObserver() {
    };

    private LifecycleDispatch() {
    }

    /** Runs DefaultLifecycleObserver's default onCreate for the observer. */
    public static void dispatchCreate(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        DEFAULTS.onCreate(owner);
    }

    /** Runs DefaultLifecycleObserver's default onStart for the observer. */
    public static void dispatchStart(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        DEFAULTS.onStart(owner);
    }

    /** Runs DefaultLifecycleObserver's default onPause for the observer. */
    public static void dispatchPause(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        DEFAULTS.onPause(owner);
    }

    /** Runs DefaultLifecycleObserver's default onStop for the observer. */
    public static void dispatchStop(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        DEFAULTS.onStop(owner);
    }

    /** Runs DefaultLifecycleObserver's default onDestroy for the observer. */
    public static void dispatchDestroy(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        DEFAULTS.onDestroy(owner);
    }
}
