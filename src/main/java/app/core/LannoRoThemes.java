/*
 * Supplies the app's Compose theme. LannoRoTheme resolves a dark flag from a theme name and the
 * system night mode. It then picks the shared dark color scheme, or builds a light one tinted by
 * the named skin palette, and publishes the flag and the name through two static composition
 * locals around the content. isLannoRoDarkChrome reads those locals back and decides dark chrome
 * from the palette background's luminance, falling back to the published flag. The dark scheme is
 * built once during class loading.
 */
package app.core;

import android.content.res.Configuration;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public abstract class LannoRoThemes {
    public static final ProvidableCompositionLocal themeNameLocal;
    public static final ProvidableCompositionLocal darkThemeLocal;

    static {
        // Both locals are assigned in this first static block. localDarkTheme, initialized in
        // textual order after the block, therefore copies an assigned value rather than null.
        // Their defaults come from OrientationProvider instances 21 and 22.
        themeNameLocal = CompositionLocalKt.staticCompositionLocalOf((Function0)new OrientationProvider(21));
        darkThemeLocal = CompositionLocalKt.staticCompositionLocalOf((Function0)new OrientationProvider(22));
    }

    /**
     * Built once in the static block below and used for every dark composition, whatever palette
     * the theme name selects.
     */
    public final static ColorScheme darkColorScheme;

    /** The same local as darkThemeLocal, under the name some callers use. */
    public static final ProvidableCompositionLocal localDarkTheme = LannoRoThemes.darkThemeLocal;

    static {
        final long darkPrimary = ColorScheme2.darkPrimary;
        final long white = ColorValue.white;
        final long darkPrimaryContainer = ColorScheme2.darkPrimaryContainer;
        final long darkOnSurface = ColorScheme2.darkOnSurface;
        final long darkOnSurfaceVariant = ColorScheme2.darkOnSurfaceVariant;
        final long darkBackground = ColorScheme2.darkBackground;
        final long darkSurface = ColorScheme2.darkSurface;
        final long darkSurfaceVariant = ColorScheme2.darkSurfaceVariant;
        final long darkOutline = ColorScheme2.darkOutline;
        final long darkSurfaceContainer = ColorScheme2.darkSurfaceContainer;
        final long inversePrimary = ColorTokens.inversePrimary;
        final long secondaryContainer = ColorTokens.secondaryContainer;
        final long onSecondaryContainer = ColorTokens.onSecondaryContainer;
        final long tertiary = ColorTokens.tertiary;
        final long onTertiary = ColorTokens.onTertiary;
        final long tertiaryContainer = ColorTokens.tertiaryContainer;
        final long onTertiaryContainer = ColorTokens.onTertiaryContainer;
        final long inverseSurface = ColorTokens.inverseSurface;
        final long inverseOnSurface = ColorTokens.inverseOnSurface;
        final long error = ColorTokens.error;
        final long onError = ColorTokens.onError;
        final long errorContainer = ColorTokens.errorContainer;
        final long onErrorContainer = ColorTokens.onErrorContainer;
        final long scrim = ColorTokens.scrim;
        final long surfaceBright = ColorTokens.surfaceBright;
        final long surfaceContainer = ColorTokens.surfaceContainer;
        final long primaryFixed = ColorTokens.primaryFixed;
        final long primaryFixedDim = ColorTokens.primaryFixedDim;
        final long onPrimaryFixed = ColorTokens.onPrimaryFixed;
        final long onPrimaryFixedVariant = ColorTokens.onPrimaryFixedVariant;
        final long secondaryFixed = ColorTokens.secondaryFixed;
        final long secondaryFixedDim = ColorTokens.secondaryFixedDim;
        final long onSecondaryFixed = ColorTokens.onSecondaryFixed;
        final long onSecondaryFixedVariant = ColorTokens.onSecondaryFixedVariant;
        final long tertiaryFixed = ColorTokens.tertiaryFixed;
        final long tertiaryFixedDim = ColorTokens.tertiaryFixedDim;
        final long onTertiaryFixed = ColorTokens.onTertiaryFixed;
        final long onTertiaryFixedVariant = ColorTokens.onTertiaryFixedVariant;
        // Several tokens fill more than one slot, such as darkBackground, darkOnSurface,
        // darkSurface, darkOutline and darkSurfaceContainer, so changing one changes each of them.
        darkColorScheme = ColorSchemeColors.colorScheme(darkPrimary, white, darkPrimaryContainer, darkOnSurface, inversePrimary, darkOnSurfaceVariant, darkBackground, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, darkBackground, darkOnSurface, darkSurface, darkOnSurface, darkSurfaceVariant, darkOnSurfaceVariant, darkPrimary, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, darkOutline, darkOutline, scrim, surfaceBright, surfaceContainer, darkSurfaceContainer, darkSurface, darkSurface, darkSurfaceContainer, darkSurfaceContainer, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant, secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed, tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
    }

    public static final boolean isLannoRoDarkChrome(Composer composer0) {
        boolean z = false;
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1816279658, 0, -1, "com.lannoro.ui.LannoRoDarkChrome (Theme.kt:434)");
        }
        // A name with no skin palette yields null, which sends the check to the published dark
        // flag.
        SkinPalette skinPalette0 = SkinOptions.forName(((String)composer0.consume(LannoRoThemes.themeNameLocal)));
        ColorValue object0 = skinPalette0 == null ? null : new ColorValue(skinPalette0.background);
        if(object0 == null) {
            // Each branch opens its own replace group with a distinct key. This keeps the
            // darkThemeLocal read here in a slot group separate from the empty group in the else
            // branch.
            composer0.startReplaceGroup(789591468);
            z = ((Boolean)composer0.consume(LannoRoThemes.darkThemeLocal)).booleanValue();
            composer0.endReplaceGroup();
        }
        else {
            composer0.startReplaceGroup(789461144);
            composer0.endReplaceGroup();
            // The weights sum to 1. A gray with every channel at 0.2 scores 0.2 and gives dark
            // chrome, while channels at 0.5 score exactly 0.5 and fail the strict test.
            long v2 = object0.value;
            // A dark palette background (low perceived luminance) selects the dark chrome.
            if((ColorValue.red(v2) * 0.299f + ColorValue.green(v2) * 0.587f + ColorValue.blue(v2) * 0.114f) < 0.5f) {
                z = true;
            }
        }
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return z;
    }

    /**
     * Restartable composable. The int v carries the caller's changed bits: bits 1 to 2 are for s
     * and bits 4 to 5 for content. When a pair is zero, the composer is asked instead, and 4 or 2
     * (or 0x20 or 16) is recorded.
     */
    public static final void LannoRoTheme(String s, ComposableLambda contentFunction0, Composer composer0, int v) {
        Intrinsics.checkNotNullParameter(contentFunction0, "content");
        Composer composer1 = composer0.startRestartGroup(143471459);
        int v2;
        if((v & 6) == 0) {
            v2 = (composer1.changed(s) ? 4 : 2) | v;
        }
        else {
            v2 = v;
        }
        if((v & 0x30) == 0) {
            v2 |= (composer1.changedInstance(contentFunction0) ? 0x20 : 16);
        }
        // (v2 & 0x13) != 18 is false only when both parameters are marked unchanged (2 | 16 = 18)
        // and bit 0 is clear. For example, v = 0 with both comparisons false gives v2 = 18, which
        // lets shouldExecute skip the body.
        if(!composer1.shouldExecute((v2 & 0x13) != 18, v2 & 1)) {
            composer1.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(143471459, v2, -1, "com.lannoro.ui.LannoRoTheme (Theme.kt:402)");
            }
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1100791446, 0, -1, "androidx.compose.foundation.isSystemInDarkTheme (DarkTheme.kt:36)");
            }
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-882615028, 0, -1, "androidx.compose.foundation._isSystemInDarkTheme (DarkTheme.android.kt:45)");
            }
            // Night mode means the uiMode bits under mask 48 (0x30) equal 32 (0x20). The two trace
            // pairs around this read must close in nesting order.
            boolean z = (((Configuration)composer1.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) == 32;
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // "dark" forces dark and "follow" keeps the system value. Any other name, skin names
            // included, forces light.
            if(s.equals("dark")) {
                z = true;
            }
            else if(!s.equals("follow")) {
                z = false;
            }
            SkinPalette skinPalette0 = SkinOptions.forName(s);
            // In dark mode the palette is ignored. In light mode, a found palette replaces
            // lightPrimary, lightPrimaryContainer, lightBackground and lightSurface with its own
            // primary, primaryContainer, background and surface.
            ColorScheme colorScheme0 = z ? LannoRoThemes.darkColorScheme : LocalColorSchemeHolder.lightScheme((skinPalette0 == null ? ColorScheme2.lightPrimary : skinPalette0.primary), ColorValue.white, (skinPalette0 == null ? ColorScheme2.lightPrimaryContainer : skinPalette0.primaryContainer), ColorScheme2.lightOnSurface, ColorScheme2.lightSurfaceVariant, ColorValue.white, ColorScheme2.lightMuted, ColorScheme2.lightOnSurface, (skinPalette0 == null ? ColorScheme2.lightBackground : skinPalette0.background), ColorScheme2.lightOnSurface, (skinPalette0 == null ? ColorScheme2.lightSurface : skinPalette0.surface), ColorScheme2.lightSurfaceVariant, ColorScheme2.lightOutline, ColorScheme2.lightOutline, ColorScheme2.lightOnSurfaceVariant, ColorScheme2.lightMuted, ColorScheme2.lightMuted, ColorScheme2.lightOnSurfaceVariant, ColorScheme2.lightOnSurfaceVariant, 871899024, 65528);
            // Content below sees the resolved flag and the raw name, which isLannoRoDarkChrome
            // reads back.
            ProvidedValue[] providedValues = new ProvidedValue[]{LannoRoThemes.darkThemeLocal.provides(Boolean.valueOf(z)), LannoRoThemes.themeNameLocal.provides(s)};
            // The lambda wraps the content with the chosen scheme and is remembered across
            // recompositions under its key.
            ComposableLambda composableLambda0 = ComposableLambdaKt.rememberComposableLambda(-1329518557, true, new ThemedContent(17, colorScheme0, contentFunction0), composer1, 54);
            int v3 = ProvidedValue.$stable;
            CompositionLocalKt.CompositionLocalProvider(providedValues, (Function2) composableLambda0, composer1, v3 | 0x30);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope gets a lambda that reruns this function with the same name, content and
        // caller flags when the scope is invalidated.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if(scope != null) {
            scope.updateScope(new ScopeUpdateLambda(s, contentFunction0, v, 17));
        }
    }
}
