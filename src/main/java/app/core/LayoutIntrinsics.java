package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

/**
 * The weight modifier of a Row child in the form the Java composables call it: weight with its
 * default fill = true, which Java can't leave out (RowScope's default-argument form is not
 * callable from Java).
 */
public final class LayoutIntrinsics {
    private LayoutIntrinsics() {
    }

    /** A modifier that sizes the element in proportion to weight among its weighted siblings, filling the space it gets. */
    public static Modifier weight(RowScope scope, float weight) {
        return scope.weight(Modifier.Companion, weight, true);
    }
}
