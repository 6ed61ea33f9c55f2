package app.core;

import android.os.Handler;

/**
 * Static helpers of the media player code: searches, time conversions and handler posting.
 */
public final class BinarySearchUtil {
    /**
     * The log tag of these helpers. Reading it also makes sure the class is initialised.
     */
    public static final String tag = "Util";

    /** The same log tag as tag, under the name the timestamp code reads. */
    public static final String TAG = "Util";

    private BinarySearchUtil() {
    }

    /**
     * Runs the runnable at once when the caller is on the handler's looper, otherwise posts it
     * there. Returns false when the looper's thread has ended and nothing ran, else whether the
     * run or the post succeeded.
     */
    public static boolean postTask(Handler handler, Runnable runnable) {
        return androidx.media3.common.util.Util.postOrRun(handler, runnable);
    }

    /**
     * Returns value written in base 36, the form the player uses for the keys of its saved
     * fields. Static initialisers call it once per key and keep no result.
     */
    public static String register(int value) {
        return androidx.media3.common.util.Util.intToStringMaxRadix(value);
    }

    /** The same as register: value written in base 36, the form of the player's saved-field keys. */
    public static String intToString(int value) {
        return androidx.media3.common.util.Util.intToStringMaxRadix(value);
    }

    /**
     * Returns value held within [min, max]: min when it is below, max when it is above, itself
     * otherwise.
     */
    public static long clamp(long value, long min, long max) {
        return androidx.media3.common.util.Util.constrainValue(value, min, max);
    }

    /**
     * Returns value * multiplier / divisor without intermediate overflow, rounded as roundingMode
     * says (media3 Util.scaleLargeValue).
     */
    public static long scaleLargeValue(long value, long multiplier, long divisor, java.math.RoundingMode roundingMode) {
        return androidx.media3.common.util.Util.scaleLargeValue(value, multiplier, divisor, roundingMode);
    }

    /**
     * The four-character name of an MP4 box type: its four bytes, high byte first, each read as a
     * character (for example "moov" for 0x6D6F6F76), as media3's mp4 Atom.getAtomTypeString gives
     * it; that class is not public, so the same is done here.
     */
    public static String atomTypeName(int type) {
        return new StringBuilder()
                .append((char) ((type >> 24) & 0xFF))
                .append((char) ((type >> 16) & 0xFF))
                .append((char) ((type >> 8) & 0xFF))
                .append((char) (type & 0xFF))
                .toString();
    }
}
