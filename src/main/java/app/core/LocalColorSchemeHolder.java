package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * material3's colour-scheme local and the light scheme builder, in the forms the Java code calls.
 * The callers name the local in several ways; every field below is the same material3
 * LocalColorScheme, which MaterialTheme provides.
 */
public final class LocalColorSchemeHolder {
    public static final ProvidableCompositionLocal LocalColorScheme = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal LOCAL = LocalColorScheme;
    public static final ProvidableCompositionLocal INSTANCE = LocalColorScheme;
    public static final ProvidableCompositionLocal localColorScheme = LocalColorScheme;
    public static final ProvidableCompositionLocal local = LocalColorScheme;
    public static final ProvidableCompositionLocal LOCAL_COLOR_SCHEME = LocalColorScheme;

    private LocalColorSchemeHolder() {
    }

    /**
     * material3's lightColorScheme with the nineteen given roles, as packed colour longs; every
     * other role keeps its default. The two masks are the default-argument masks of the compiled
     * call. They mark exactly the roles not passed here, so they are not read.
     */
    public static ColorScheme lightScheme(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long secondary, long onSecondary, long background, long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long outline, long outlineVariant, long surfaceContainer, long surfaceContainerHigh, long surfaceContainerHighest, long surfaceContainerLow, long surfaceContainerLowest, int defaultMask, int defaultMask2) {
        return ColorSchemeColors.lightScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, outline, outlineVariant, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest);
    }

    /**
     * The colour of a scheme role in the colour scheme MaterialTheme provides at this point of the
     * composition, as a packed colour long.
     */
    public static long resolveColor(ColorSchemeKeyTokens role, Composer composer) {
        return ColorSchemeKt.getValue(role, composer, 0);
    }
}
