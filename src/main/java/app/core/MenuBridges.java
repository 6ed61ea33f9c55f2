package app.core;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Bridge to the material3 dropdown menu item for the Java menu bodies (DropdownMenuContent), which
 * call it with every argument spelled out.
 */
public final class MenuBridges {
    private MenuBridges() {
    }

    /**
     * One item of a dropdown menu: text is its composable label and onClick runs when it is picked.
     * A null modifier takes the default; leadingIcon and trailingIcon may be null for none. The
     * boolean is passed as false by every caller and has no counterpart in material3's item, so it
     * is not read. changed carries the caller's flags for text, the first argument of both.
     */
    public static void dropdownMenuItem(Function2 text, Function0 onClick, Modifier modifier, boolean flag,
                                        Function2 leadingIcon, Function2 trailingIcon, Composer composer, int changed) {
        // Defaults taken: enabled (32), colors (64), contentPadding (128), interactionSource (256),
        // and the modifier (4) when none is given.
        int defaults = 32 | 64 | 128 | 256 | (modifier == null ? 4 : 0);
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, true, null, null, null,
                composer, changed & 0xE, defaults);
    }
}
