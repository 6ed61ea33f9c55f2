/*
 * Shared constants computed at class load: two size bounds, and a content padding built from
 * PaddingConstants.horizontal with zeros in the second and fourth positions.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class SpacingDefaults2 {
    public static final float minSize = SpacingConstants.spacingNone;
    public static final float maxSize = SizeConstants.standard;
    public static final PaddingValues contentPadding = PaddingValuesBridge.of(PaddingConstants.horizontal, 0, PaddingConstants.horizontal, 0);
}
