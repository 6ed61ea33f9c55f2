package app.core;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/**
 * Size modifiers merged into one class: c fills the available width, e, l and h set a preferred
 * height, width or square size in dp, and the field c is the shared modifier that fills all the
 * available space.
 */
public final class ot0 {
    /** A modifier that fills the whole available width and height. */
    public static final Modifier c = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);

    private ot0() {
    }

    /** Fills fraction (0 to 1) of the available width. */
    public static Modifier c(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** Sets the preferred height to height dp. */
    public static Modifier e(Modifier modifier, float height) {
        return ModifierBridges.height(modifier, height);
    }

    /** Sets the preferred width and height both to size dp. */
    public static Modifier h(Modifier modifier, float size) {
        return ModifierBridges.size(modifier, size);
    }

    /** Sets the preferred width to width dp. */
    public static Modifier l(Modifier modifier, float width) {
        return ModifierBridges.width(modifier, width);
    }
}
