package app.core;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** The clickable modifier in the argument order some Java composables use; see ModifierBridges.clickable. */
public final class Clickables {
    private Clickables() {
    }

    /**
     * Makes modifier's element run onClick when clicked. Bit 0 of defaultMask leaves it enabled and
     * bit 1 leaves it without an accessibility label; otherwise enabled and onClickLabel apply.
     */
    public static Modifier clickable(int defaultMask, String onClickLabel, Function0 onClick, Modifier modifier, boolean enabled) {
        return ModifierBridges.clickable(modifier, (defaultMask & 1) != 0 || enabled, (defaultMask & 2) != 0 ? null : onClickLabel, onClick);
    }
}
