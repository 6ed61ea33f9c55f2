package app.core;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/**
 * Theme colour reads that the Java composables make with the composer in hand.
 */
public final class BookmarkExporter {
    private BookmarkExporter() {
    }

    /**
     * The content colour at this point of the composition (Material's LocalContentColor), packed.
     * Inside a text button it is the button's content colour. Reading it subscribes the caller's
     * group to changes of that colour.
     */
    public static long contentColor(Composer composer) {
        return ColorArgb.packedValue(composer.consume(ContentColorKt.getLocalContentColor()));
    }

    /**
     * The theme's primary colour at this point of the composition, packed: the colour of a text
     * that acts as a link, such as the show/hide switch beside a password. Reading it subscribes
     * the caller's group to theme changes.
     */
    public static long resolveColor(Composer composer) {
        return ColorSchemeColors.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
    }

    /**
     * The theme primary colour at this point of the composition, packed, for the confirming
     * button labels of the web page dialogs. It is the same read as resolveColor.
     */
    public static long primaryColor(Composer composer) {
        return resolveColor(composer);
    }

    /** The theme's accent colour (the primary colour) at this point of the composition, packed. */
    public static long accentColor(Composer composer) {
        return ThemeColors.accent(composer);
    }

    /** The theme's secondary text colour (onSurfaceVariant) at this point of the composition, packed. */
    public static long secondaryTextColor(Composer composer) {
        return ThemeColors.secondaryText(composer);
    }
}
