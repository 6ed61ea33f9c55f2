package app.core;

/**
 * The mini player's size rules: a 16:9 window whose base width is the shorter side of the map
 * (half of it in MINI_HALF mode), times a user scale kept within 0.6 to 1.6.
 *
 * AppUtils2.kt holds the same rules as computeMiniSize, orderedRange and scaleForWidth; that file
 * is still left out of the build, so the players' callers use this class.
 */
public final class PlayerSizing {
    private PlayerSizing() {
    }

    /**
     * Returns the mini window size for the reference box, mode and scale. Width and height come
     * out at 16:9, and half mode halves the base width. If the height would exceed the reference
     * height, the height is capped and the width recomputed; for example, 2000×500 at scale 1
     * gives 889×500. Each side is at least 1 px. A non-positive box or the fullscreen mode throws
     * IllegalArgumentException, since fullscreen has no mini size.
     */
    public static PixelSize computeMiniSize(PixelSize reference, ScreenMode mode, float scale) {
        if (reference.width <= 0 || reference.height <= 0) {
            throw new IllegalArgumentException("reference box must be positive");
        }
        if (mode == ScreenMode.FULLSCREEN) {
            throw new IllegalArgumentException("fullscreen does not have a mini size");
        }
        float baseWidth = reference.width * (mode == ScreenMode.MINI_HALF ? 0.5f : 1.0f);
        float widthPx = Math.max(0.6f, Math.min(1.6f, scale)) * baseWidth;
        float heightPx = widthPx / (16f / 9f);
        float heightMax = (float) reference.height;
        if (heightPx > heightMax) {
            widthPx = heightMax * (16f / 9f);
            heightPx = heightMax;
        }
        return new PixelSize(Math.max(1, MathUtils.roundToInt(widthPx)), Math.max(1, MathUtils.roundToInt(heightPx)));
    }

    /**
     * Returns the scale that makes the default mini width equal the given width, clamped to
     * 0.6 to 1.6. The base width comes from the map's shorter side; for example, a 1080×2400 map
     * in MINI_FULL mode with width 540 gives 0.5, clamped to 0.6. Fullscreen or a non-positive map
     * gives 1.
     */
    public static float computeMiniScale(PixelSize map, ScreenMode mode, float width) {
        if (map.width > 0 && map.height > 0 && mode != ScreenMode.FULLSCREEN) {
            PixelSize ordered = new PixelSize(Math.min(map.width, map.height), Math.max(map.width, map.height));
            float baseWidth = (float) computeMiniSize(ordered, mode, 1.0f).width;
            // A base width below 1 counts as 1, so the division never uses zero.
            float scale = width / (baseWidth < 1.0f ? 1.0f : baseWidth);
            return Math.max(0.6f, Math.min(1.6f, scale));
        }
        return 1.0f;
    }
}
