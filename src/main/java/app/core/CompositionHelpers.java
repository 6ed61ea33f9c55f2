package app.core;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

/**
 * Compose runtime calls that Java composables make when they emit a layout node themselves, under
 * the name some of them use. Each call goes unchanged to ComposablesKt.
 */
public final class CompositionHelpers {
    private CompositionHelpers() {
    }

    /** The 64-bit hash of the current position in the composition. */
    public static long getCurrentCompositeKeyHashCode(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, changed);
    }

    /** The 32-bit hash of the current position in the composition. */
    public static int getCurrentCompositeKeyHash(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, changed);
    }

    /** Fails: a node was about to be emitted into a composition that has no applier. */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }
}
