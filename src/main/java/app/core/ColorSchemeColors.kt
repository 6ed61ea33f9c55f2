@file:JvmName("ColorSchemeColors")

package app.core

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The onSurface color of [scheme] as the packed color long the Java composables pass around.
 * Java can't call ColorScheme's own getter, whose name the Color value class mangles.
 */
fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

/** The primary color of [scheme] as a packed color long, for the same reason as [onSurface]. */
fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

/** The onBackground color of [scheme] as a packed color long, for the same reason as [onSurface]. */
fun onBackground(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()

/** The surfaceVariant color of [scheme] as a packed color long, for the same reason as [onSurface]. */
fun surfaceVariant(scheme: ColorScheme): Long = scheme.surfaceVariant.value.toLong()

/**
 * The surfaceContainerHighest color of [scheme] (the container colour of a Material card) as a
 * packed color long, for the same reason as [onSurface].
 */
fun surfaceContainerHighest(scheme: ColorScheme): Long = scheme.surfaceContainerHighest.value.toLong()

/**
 * A ColorScheme from packed colour longs in the order of the ColorScheme constructor: the 36 roles
 * from primary to surfaceDim, then the 12 fixed roles from primaryFixed to onTertiaryFixedVariant.
 * Java can't call the constructor, whose Color parameters the value class mangles. The ColorScheme
 * served here has no fixed roles, so those 12 values are accepted and dropped.
 */
@Suppress("UNUSED_PARAMETER")
fun colorScheme(
    primary: Long,
    onPrimary: Long,
    primaryContainer: Long,
    onPrimaryContainer: Long,
    inversePrimary: Long,
    secondary: Long,
    onSecondary: Long,
    secondaryContainer: Long,
    onSecondaryContainer: Long,
    tertiary: Long,
    onTertiary: Long,
    tertiaryContainer: Long,
    onTertiaryContainer: Long,
    background: Long,
    onBackground: Long,
    surface: Long,
    onSurface: Long,
    surfaceVariant: Long,
    onSurfaceVariant: Long,
    surfaceTint: Long,
    inverseSurface: Long,
    inverseOnSurface: Long,
    error: Long,
    onError: Long,
    errorContainer: Long,
    onErrorContainer: Long,
    outline: Long,
    outlineVariant: Long,
    scrim: Long,
    surfaceBright: Long,
    surfaceContainer: Long,
    surfaceContainerHigh: Long,
    surfaceContainerHighest: Long,
    surfaceContainerLow: Long,
    surfaceContainerLowest: Long,
    surfaceDim: Long,
    primaryFixed: Long,
    primaryFixedDim: Long,
    onPrimaryFixed: Long,
    onPrimaryFixedVariant: Long,
    secondaryFixed: Long,
    secondaryFixedDim: Long,
    onSecondaryFixed: Long,
    onSecondaryFixedVariant: Long,
    tertiaryFixed: Long,
    tertiaryFixedDim: Long,
    onTertiaryFixed: Long,
    onTertiaryFixedVariant: Long,
): ColorScheme =
    ColorScheme(
        primary = packedColor(primary),
        onPrimary = packedColor(onPrimary),
        primaryContainer = packedColor(primaryContainer),
        onPrimaryContainer = packedColor(onPrimaryContainer),
        inversePrimary = packedColor(inversePrimary),
        secondary = packedColor(secondary),
        onSecondary = packedColor(onSecondary),
        secondaryContainer = packedColor(secondaryContainer),
        onSecondaryContainer = packedColor(onSecondaryContainer),
        tertiary = packedColor(tertiary),
        onTertiary = packedColor(onTertiary),
        tertiaryContainer = packedColor(tertiaryContainer),
        onTertiaryContainer = packedColor(onTertiaryContainer),
        background = packedColor(background),
        onBackground = packedColor(onBackground),
        surface = packedColor(surface),
        onSurface = packedColor(onSurface),
        surfaceVariant = packedColor(surfaceVariant),
        onSurfaceVariant = packedColor(onSurfaceVariant),
        surfaceTint = packedColor(surfaceTint),
        inverseSurface = packedColor(inverseSurface),
        inverseOnSurface = packedColor(inverseOnSurface),
        error = packedColor(error),
        onError = packedColor(onError),
        errorContainer = packedColor(errorContainer),
        onErrorContainer = packedColor(onErrorContainer),
        outline = packedColor(outline),
        outlineVariant = packedColor(outlineVariant),
        scrim = packedColor(scrim),
        surfaceBright = packedColor(surfaceBright),
        surfaceContainer = packedColor(surfaceContainer),
        surfaceContainerHigh = packedColor(surfaceContainerHigh),
        surfaceContainerHighest = packedColor(surfaceContainerHighest),
        surfaceContainerLow = packedColor(surfaceContainerLow),
        surfaceContainerLowest = packedColor(surfaceContainerLowest),
        surfaceDim = packedColor(surfaceDim),
    )

/**
 * material3's lightColorScheme with the given roles as packed colour longs; every role not named
 * here keeps lightColorScheme's default. Java can't call lightColorScheme, whose name the Color
 * parameters mangle.
 */
fun lightScheme(
    primary: Long,
    onPrimary: Long,
    primaryContainer: Long,
    onPrimaryContainer: Long,
    secondary: Long,
    onSecondary: Long,
    background: Long,
    onBackground: Long,
    surface: Long,
    onSurface: Long,
    surfaceVariant: Long,
    onSurfaceVariant: Long,
    outline: Long,
    outlineVariant: Long,
    surfaceContainer: Long,
    surfaceContainerHigh: Long,
    surfaceContainerHighest: Long,
    surfaceContainerLow: Long,
    surfaceContainerLowest: Long,
): ColorScheme =
    lightColorScheme(
        primary = packedColor(primary),
        onPrimary = packedColor(onPrimary),
        primaryContainer = packedColor(primaryContainer),
        onPrimaryContainer = packedColor(onPrimaryContainer),
        secondary = packedColor(secondary),
        onSecondary = packedColor(onSecondary),
        background = packedColor(background),
        onBackground = packedColor(onBackground),
        surface = packedColor(surface),
        onSurface = packedColor(onSurface),
        surfaceVariant = packedColor(surfaceVariant),
        onSurfaceVariant = packedColor(onSurfaceVariant),
        outline = packedColor(outline),
        outlineVariant = packedColor(outlineVariant),
        surfaceContainer = packedColor(surfaceContainer),
        surfaceContainerHigh = packedColor(surfaceContainerHigh),
        surfaceContainerHighest = packedColor(surfaceContainerHighest),
        surfaceContainerLow = packedColor(surfaceContainerLow),
        surfaceContainerLowest = packedColor(surfaceContainerLowest),
    )

/** The Color whose packed value is [packed]. */
private fun packedColor(packed: Long): Color = Color(packed.toULong())
