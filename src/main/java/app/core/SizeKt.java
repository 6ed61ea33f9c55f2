package app.core;

import androidx.compose.ui.Modifier;

/**
 * Size modifiers under the names the download sheet calls them by, sizes in dp; each hands over to
 * SizeModifiers. (The library's own size modifiers are androidx.compose.foundation.layout.SizeKt,
 * whose dp parameters Java can't pass.)
 */
public final class SizeKt {
    private SizeKt() {
    }

    /** Fills the given fraction of the available width. */
    public static Modifier fillFraction(Modifier modifier, float fraction) {
        return SizeModifiers.fillFraction(modifier, fraction);
    }

    /** A square of size dp. */
    public static Modifier sizeOf(Modifier modifier, float size) {
        return SizeModifiers.size(modifier, size);
    }

    /** A height of height dp. */
    public static Modifier heightOf(Modifier modifier, float height) {
        return SizeModifiers.height(modifier, height);
    }

    /** The height of a vertical gap between the items of a column, in dp. */
    public static Modifier spacerSize(Modifier modifier, float height) {
        return SizeModifiers.height(modifier, height);
    }
}
