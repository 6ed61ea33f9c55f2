package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.Composer;

/**
 * Theme colour reads that the Java composables make with the composer in hand, each returned as a
 * packed colour long. The scheme colours come from MaterialTheme's colour scheme, which
 * LannoRoTheme provides; reading one subscribes the caller's group to theme changes.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The tertiary text colour on a dark background (LannoRoColors' dark text3). */
    public static final long text3Dark = ColorScheme2.text3Dark;

    /** The tertiary text colour on a light background (LannoRoColors' light text3). */
    public static final long text3Light = ColorScheme2.text3Light;

    /**
     * The content colour at this point of the composition (Material's LocalContentColor): the
     * tint of the search icon, the search hint and the engine label beside the search box.
     */
    public static long contentColor(Composer composer) {
        return ColorArgb.packedValue(composer.consume(ContentColorKt.getLocalContentColor()));
    }

    /**
     * The scheme's surfaceVariant colour: the background of a small container such as the engine
     * label beside the search box.
     */
    public static long containerColor(Composer composer) {
        return ColorSchemeColors.surfaceVariant(scheme(composer));
    }

    /** The scheme's primary colour, used as the accent of a page. */
    public static long accent(Composer composer) {
        return ColorSchemeColors.primary(scheme(composer));
    }

    /** The scheme's surfaceContainerHighest colour, the background of a card. */
    public static long cardBackground(Composer composer) {
        return ColorSchemeColors.surfaceContainerHighest(scheme(composer));
    }

    /** The scheme's secondary text colour (onSurfaceVariant). */
    public static long secondaryText(Composer composer) {
        return UiBridges.secondaryText(scheme(composer));
    }

    /**
     * The tertiary text colour by the theme's dark flag (LannoRoColors' text3), the colour the
     * small titles of page headers and menus are drawn in.
     */
    public static long titleColor(Composer composer) {
        return ((Boolean) composer.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? text3Dark : text3Light;
    }

    /** MaterialTheme's colour scheme at this point of the composition. */
    private static ColorScheme scheme(Composer composer) {
        return (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
    }
}
