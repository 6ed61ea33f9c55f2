package app.core;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

/**
 * Default layout values for the Java layout code, as packed longs.
 */
public final class LayoutDefaults {
    /**
     * The constraints a placeable holds before it is first measured: any width and any height,
     * from zero to Constraints.Infinity.
     */
    public static final long DEFAULT_CONSTRAINTS = ConstraintsKt.Constraints(0, Constraints.Infinity, 0, Constraints.Infinity);

    private LayoutDefaults() {
    }
}
