package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Helpers the Java composables call under this name: Kotlin's listOf over an array, the clickable
 * modifier in its default-argument form, and the cache of the Filled.InstallMobile icon, which the
 * download sheet builds on first use.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** The Filled.InstallMobile icon once built; null until the first composition that draws it. */
    public static ImageVector installIcon;

    /** A read-only list of the elements, in array order, as Kotlin's listOf gives it. */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** The clickable modifier; see Clickables.clickable for the default mask. */
    public static Modifier clickable(int defaultMask, String onClickLabel, Function0 onClick, Modifier modifier, boolean enabled) {
        return Clickables.clickable(defaultMask, onClickLabel, onClick, modifier, enabled);
    }
}
