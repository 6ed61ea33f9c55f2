package app.core;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

/** Compose runtime calls that Java composables make while emitting nodes; each goes to ComposablesKt. */
public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    /** The composite key hash of the current position in the composition. */
    public static long getCurrentCompositeKeyHashCode(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, changed);
    }

    /** Fails the composition because the composer's applier can't take the node. */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }
}
