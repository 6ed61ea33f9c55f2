package app.core

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The base colours of LannoRoTheme's two schemes, as packed colour longs.
 *
 * The app's own colour values appear nowhere in the tree, so these are placeholders taken from
 * material3's default schemes: the light values from lightColorScheme(), the dark values from
 * darkColorScheme(). Each value is the default of the role it fills in LannoRoThemes, which is
 * named on every field and is not always the role the field's name suggests. A skin palette
 * replaces the light primary, primary container, surface and surface variant.
 */
object ColorScheme2 {
    private val light = lightColorScheme()
    private val dark = darkColorScheme()

    /** The dark scheme's primary and surface tint. */
    @JvmField
    val darkPrimary: Long = dark.primary.packed()

    /** The dark scheme's primary container. */
    @JvmField
    val darkPrimaryContainer: Long = dark.primaryContainer.packed()

    /** The dark scheme's onPrimaryContainer, onBackground and onSurface. */
    @JvmField
    val darkOnSurface: Long = dark.onSurface.packed()

    /** The dark scheme's secondary and onSurfaceVariant. */
    @JvmField
    val darkOnSurfaceVariant: Long = dark.onSurfaceVariant.packed()

    /** The dark scheme's background and onSecondary. */
    @JvmField
    val darkBackground: Long = dark.background.packed()

    /** The dark scheme's surface and its highest and low surface containers. */
    @JvmField
    val darkSurface: Long = dark.surface.packed()

    /** The dark scheme's surface variant. */
    @JvmField
    val darkSurfaceVariant: Long = dark.surfaceVariant.packed()

    /** The dark scheme's outline and outline variant. */
    @JvmField
    val darkOutline: Long = dark.outline.packed()

    /** The dark scheme's high and lowest surface containers and its dim surface. */
    @JvmField
    val darkSurfaceContainer: Long = dark.surfaceContainer.packed()

    /** The light scheme's primary when no skin palette matches. */
    @JvmField
    val lightPrimary: Long = light.primary.packed()

    /** The light scheme's primary container when no skin palette matches. */
    @JvmField
    val lightPrimaryContainer: Long = light.primaryContainer.packed()

    /** The light scheme's onPrimaryContainer, onBackground and onSurface. */
    @JvmField
    val lightOnSurface: Long = light.onSurface.packed()

    /** The light scheme's secondary and onSurfaceVariant. */
    @JvmField
    val lightSurfaceVariant: Long = light.secondary.packed()

    /** The light scheme's background and its high and highest surface containers. */
    @JvmField
    val lightMuted: Long = light.background.packed()

    /** The light scheme's surface when no skin palette matches. */
    @JvmField
    val lightBackground: Long = light.surface.packed()

    /** The light scheme's surface variant when no skin palette matches. */
    @JvmField
    val lightSurface: Long = light.surfaceVariant.packed()

    /** The light scheme's outline and outline variant. */
    @JvmField
    val lightOutline: Long = light.outline.packed()

    /** The light scheme's surface container and its low and lowest surface containers. */
    @JvmField
    val lightOnSurfaceVariant: Long = light.surfaceContainer.packed()

    /** LannoRoColors' secondary text on a dark background (the dark value of its text2). */
    @JvmField
    val textColorDark: Long = LannoRoColors.darkText2

    /** LannoRoColors' secondary text on a light background (the light value of its text2). */
    @JvmField
    val textColorLight: Long = LannoRoColors.lightText2

    /** The same value as [textColorDark]. */
    @JvmField
    val text2Dark: Long = LannoRoColors.darkText2

    /** The same value as [textColorLight]. */
    @JvmField
    val text2Light: Long = LannoRoColors.lightText2

    /** LannoRoColors' tertiary text on a dark background (the dark value of its text3). */
    @JvmField
    val text3Dark: Long = LannoRoColors.darkText3

    /** LannoRoColors' tertiary text on a light background (the light value of its text3). */
    @JvmField
    val text3Light: Long = LannoRoColors.lightText3

    /** The same value as [text3Dark]. */
    @JvmField
    val text3Alt: Long = LannoRoColors.darkText3

    /** The same value as [text3Light]. */
    @JvmField
    val text3: Long = LannoRoColors.lightText3

    private fun Color.packed(): Long = value.toLong()
}
