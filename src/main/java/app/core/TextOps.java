package app.core;

import androidx.media3.common.util.Util;

/**
 * Builds the short keys under which the player's values are stored in bundles.
 */
public final class TextOps {
    private TextOps() {
    }

    /**
     * Returns the key of each field number, in order: the number written in base 36.
     */
    public static String[] keysOf(int... fields) {
        String[] keys = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            keys[i] = Util.intToStringMaxRadix(fields[i]);
        }
        return keys;
    }
}
