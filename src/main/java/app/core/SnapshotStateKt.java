package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * The Compose runtime's rememberUpdatedState in the form with the composer passed by hand, for
 * Kotlin callers that hold the composer themselves. Kotlin can't name the runtime's own
 * SnapshotStateKt class and can't call a composable with an explicit composer.
 */
public final class SnapshotStateKt {
    private SnapshotStateKt() {
    }

    /**
     * A state remembered at this point of the composition that always holds the value passed at
     * the latest composition, so long-lived callbacks can read the current value through it.
     */
    public static <T> State<T> rememberUpdatedState(T newValue, Composer composer, int changed) {
        return androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(newValue, composer, changed);
    }
}
