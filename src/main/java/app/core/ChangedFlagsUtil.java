package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Changed-flag arithmetic for composables that restart themselves from a recompose scope.
 */
public final class ChangedFlagsUtil {
    private ChangedFlagsUtil() {
    }

    /**
     * Turns the changed flags a composable was called with into the flags it passes when it is
     * called again from its recompose scope, as the Compose runtime does for its own restarts.
     */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
