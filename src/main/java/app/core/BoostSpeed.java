package app.core;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

/**
 * Playback speeds of the video player: the choices offered, the long-press boost choices, and how
 * a speed is normalized, written to the settings and read back from them.
 *
 * The code names no speed values beyond the settings defaults ("videoSpeedLast" 1.0, "videoBoost"
 * 3), so the two lists and the 0.25 to 8 range below are plain placeholders.
 */
public final class BoostSpeed {
    private BoostSpeed() {
    }

    /** The playback speed choices, slowest first. */
    public static final List<Float> speeds = CollectionsKt.listOf(new Float[]{0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f, 3.0f});
    /** The same speed list; some callers read it under these names only to reach this holder. */
    public static final List<Float> levels = speeds;
    public static final List<Float> LEVELS = speeds;
    public static final List<Float> INSTANCE = speeds;

    /** The long-press boost choices; the settings default "videoBoost" is 3. */
    public static final List<Float> options = CollectionsKt.listOf(new Float[]{2.0f, 3.0f, 4.0f, 8.0f});

    public static final float MIN_SPEED = 0.25f;
    public static final float MAX_SPEED = 8.0f;

    /**
     * Normalizes a speed: a non-finite or non-positive value becomes 1, any other is clamped to
     * 0.25..8 and rounded to two decimals, the precision the settings store. For example, 1.333
     * gives 1.33 and 20 gives 8.
     */
    public static float normalize(float speed) {
        if (!Float.isFinite(speed) || speed <= 0f) {
            return 1.0f;
        }
        float clamped = Math.max(MIN_SPEED, Math.min(MAX_SPEED, speed));
        return Math.round(clamped * 100f) / 100f;
    }

    /** Boxed form of normalize; a null speed counts as 1. */
    public static Float normalize(Float speed) {
        return Float.valueOf(normalize(speed == null ? 1.0f : speed.floatValue()));
    }

    /** The normalized speed as a plain float; a null speed counts as 1. */
    public static float floatOf(Float speed) {
        return normalize(speed == null ? 1.0f : speed.floatValue());
    }

    /** The normalized speed, boxed; a null speed counts as 1. */
    public static Float i(Float speed) {
        return normalize(speed);
    }

    /**
     * Formats a normalized speed with one or two decimals and an "x", e.g. 1 gives "1.0x" and 1.25
     * gives "1.25x". parse reads this text back.
     */
    public static String format(float speed) {
        String text = String.format(Locale.US, "%.2f", normalize(speed));
        // "1.50" becomes "1.5" and "1.00" becomes "1.0": one trailing zero is dropped.
        if (text.endsWith("0")) {
            text = text.substring(0, text.length() - 1);
        }
        return text + "x";
    }

    /** The chip and toast label of a speed: the same text as format. */
    public static String label(float speed) {
        return format(speed);
    }

    /**
     * Reads a speed from settings text, with or without the trailing "x", and normalizes it. Null
     * or text that is not a number gives 1.
     */
    public static float parse(String text) {
        return parseOr(text, 1.0f);
    }

    /** Reads the "videoSpeedLast" setting; see parse. */
    public static float parseSpeed(String text) {
        return parseOr(text, 1.0f);
    }

    /** Reads the "videoBoost" setting; null or text that is not a number gives the default 3. */
    public static float parseBoost(String text) {
        return parseOr(text, 3.0f);
    }

    private static float parseOr(String text, float fallback) {
        if (text == null) {
            return fallback;
        }
        String trimmed = text.trim();
        if (trimmed.endsWith("x") || trimmed.endsWith("X")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1).trim();
        }
        try {
            return normalize(Float.parseFloat(trimmed));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * The next speed choice above the given speed, wrapping to the slowest after the fastest; for
     * example, 1.5 gives 2 and 3 gives 0.5.
     */
    public static Float next(float speed) {
        for (Float level : speeds) {
            if (level.floatValue() > speed) {
                return level;
            }
        }
        return speeds.get(0);
    }
}
