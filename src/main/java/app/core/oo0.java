package app.core;

import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;

import java.lang.reflect.Method;

/**
 * The saveability test of Compose ui's Android saved-state registry
 * (DisposableSaveableStateRegistry_androidKt.canBeSavedToBundle). The library declares it private,
 * so it is reached here by reflection and called as it is.
 */
public final class oo0 {
    private static final Method canBeSavedToBundle;

    static {
        try {
            canBeSavedToBundle = DisposableSaveableStateRegistry_androidKt.class.getDeclaredMethod("canBeSavedToBundle", Object.class);
            canBeSavedToBundle.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private oo0() {
    }

    /**
     * Tells whether value can be written into the saved-state Bundle: a state object whose policy
     * is one of the three standard ones and whose value can be saved, or an instance of one of the
     * Bundle's accepted classes (lambdas excepted).
     */
    public static boolean b(Object value) {
        try {
            return (Boolean) canBeSavedToBundle.invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
