/*
 * Singleton drawing parameters: a density object whose two values are both 1, a left-to-right
 * layout direction and an unspecified size.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public final class UnitDensity implements DrawCacheParams {
    public static final UnitDensity INSTANCE = new UnitDensity();
    /**
     * Each call returns these shared constants, so every caller sees the same instances.
     */
    public static final LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public static final DensityValues unitSize = new DensityValues(1.0f, 1.0f);

    @Override
    public final Controller2 density() {
        return unitSize;
    }

    // Packed size whose two float halves are both NaN (unspecified).
    @Override
    public final long packedSize() {
        return 9205357640488583168L;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }
}
