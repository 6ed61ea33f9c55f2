package app.core;

import androidx.media3.common.util.Util;

/**
 * Builds the short key under which one of the player's values is stored in a bundle.
 */
public final class KeyFormat {
    private KeyFormat() {
    }

    /**
     * Returns the key of a field number: the number written in base 36.
     */
    public static String keyOf(int field) {
        return Util.intToStringMaxRadix(field);
    }
}
