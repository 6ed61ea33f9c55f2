package app.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The app's own colours on top of the Material colour scheme.
 *
 * The text and border colours come in a light and a dark value; their composable getters pick one
 * by the resolved dark flag in [LannoRoThemes.darkThemeLocal]. The raw values are also exposed as
 * packed colour longs, because decompiled callers inline the getter and choose the value
 * themselves. Every other colour follows the Material scheme that LannoRoTheme installs, so it
 * changes with the skin.
 */
object LannoRoColors {

    /** Secondary text on a light background, as a packed colour. */
    @JvmField
    val lightText2: Long = Color(0xFF5F5E5A).value.toLong()

    /** Secondary text on a dark background, as a packed colour. */
    @JvmField
    val darkText2: Long = Color(0xFFC2C0B6).value.toLong()

    /** Tertiary (caption and hint) text on a light background, as a packed colour. */
    @JvmField
    val lightText3: Long = Color(0xFF888780).value.toLong()

    /** Tertiary (caption and hint) text on a dark background, as a packed colour. */
    @JvmField
    val darkText3: Long = Color(0xFF9C9A92).value.toLong()

    /** Hairline borders on a light background, as a packed colour. */
    @JvmField
    val lightBorder: Long = Color(0xFFD3D1C7).value.toLong()

    /** Hairline borders on a dark background, as a packed colour. */
    @JvmField
    val darkBorder: Long = Color(0xFF444441).value.toLong()

    /**
     * The colour of the crossed lines MapperFunction kind 22 draws, as a packed colour. The app's
     * own value appears nowhere in the tree; this placeholder is the light hairline border colour.
     */
    @JvmField
    val lineColor: Long = lightBorder

    /** The dark flag the theme resolved for this composition. */
    private val dark: Boolean
        @Composable @ReadOnlyComposable get() = LannoRoThemes.darkThemeLocal.current as Boolean

    /** Secondary text: the dark or the light value by the theme's dark flag. */
    val text2: Color
        @Composable @ReadOnlyComposable get() = Color((if (dark) darkText2 else lightText2).toULong())

    /** Tertiary text: the dark or the light value by the theme's dark flag. */
    val text3: Color
        @Composable @ReadOnlyComposable get() = Color((if (dark) darkText3 else lightText3).toULong())

    /** Hairline borders: the dark or the light value by the theme's dark flag. */
    val border: Color
        @Composable @ReadOnlyComposable get() = Color((if (dark) darkBorder else lightBorder).toULong())

    /** The skin's accent, used for selected items, switches and badges. */
    val accent: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.primary

    /** Content drawn on top of [accent]. */
    val onAccent: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onPrimary

    /** Dividers between rows and around cards. */
    val divider: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.outlineVariant

    /** Placeholder and hint text. */
    val hintText: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSurfaceVariant

    /** Background of small chips and segmented controls. */
    val chipBackground: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surfaceContainerHigh

    /** Text on [chipBackground]. */
    val chipText: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSurfaceVariant

    /** Background of page headers. */
    val headerBackground: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surface

    /** Title text in page headers. */
    val headerText: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSurface

    /** Action links in page headers. */
    val headerAction: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.primary

    /** Background of search and input fields. */
    val inputBackground: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surfaceContainer

    /** Icons and labels of dock slots that are not selected. */
    val dockIcon: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSurface

    /** Muted dock marks: page dots, placeholder dashes and idle toggle dots. */
    val dockMuted: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSurfaceVariant

    /** The pill behind a dock icon that is not selected. */
    val dockPill: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surfaceContainerHighest

    /** The ring that sets a toggle dot apart from the pill under it. */
    val dockOutline: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surface
}
