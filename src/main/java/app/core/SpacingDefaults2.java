package app.core;

import app.core.w80;

/**
 * Constants only: a size range and a content padding shared by callers.
 */
public abstract class SpacingDefaults2 {
    public static final float minSize = SpacingConstants.spacingNone;
    public static final float maxSize = SizeConstants.standard;
    public static final w80 contentPadding = new w80(PaddingConstants.horizontal, 0, PaddingConstants.horizontal, 0);
}
