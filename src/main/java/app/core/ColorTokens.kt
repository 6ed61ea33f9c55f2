@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.core

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.DialogTokens
import androidx.compose.ui.graphics.Color

/**
 * The dark scheme's remaining roles, as packed colour longs, in the order LannoRoThemes passes
 * them.
 *
 * The app's own values appear nowhere in the tree, so these are placeholders taken from
 * material3's darkColorScheme(). The twelve fixed roles (primaryFixed to onTertiaryFixedVariant)
 * are Color.Unspecified: the ColorScheme served here has no fixed roles, and
 * ColorSchemeColors.colorScheme drops them.
 */
object ColorTokens {
    private val dark = darkColorScheme()

    /** The scheme role of a dialog's button labels (material3's dialog action-label colour). */
    @JvmField val DEFAULT: ColorSchemeKeyTokens = DialogTokens.ActionLabelTextColor
    private val unspecified: Long = Color.Unspecified.value.toLong()

    @JvmField val inversePrimary: Long = dark.inversePrimary.value.toLong()
    @JvmField val secondaryContainer: Long = dark.secondaryContainer.value.toLong()
    @JvmField val onSecondaryContainer: Long = dark.onSecondaryContainer.value.toLong()
    @JvmField val tertiary: Long = dark.tertiary.value.toLong()
    @JvmField val onTertiary: Long = dark.onTertiary.value.toLong()
    @JvmField val tertiaryContainer: Long = dark.tertiaryContainer.value.toLong()
    @JvmField val onTertiaryContainer: Long = dark.onTertiaryContainer.value.toLong()
    @JvmField val inverseSurface: Long = dark.inverseSurface.value.toLong()
    @JvmField val inverseOnSurface: Long = dark.inverseOnSurface.value.toLong()
    @JvmField val error: Long = dark.error.value.toLong()
    @JvmField val onError: Long = dark.onError.value.toLong()
    @JvmField val errorContainer: Long = dark.errorContainer.value.toLong()
    @JvmField val onErrorContainer: Long = dark.onErrorContainer.value.toLong()
    @JvmField val scrim: Long = dark.scrim.value.toLong()
    @JvmField val surfaceBright: Long = dark.surfaceBright.value.toLong()
    @JvmField val surfaceContainer: Long = dark.surfaceContainer.value.toLong()

    @JvmField val primaryFixed: Long = unspecified
    @JvmField val primaryFixedDim: Long = unspecified
    @JvmField val onPrimaryFixed: Long = unspecified
    @JvmField val onPrimaryFixedVariant: Long = unspecified
    @JvmField val secondaryFixed: Long = unspecified
    @JvmField val secondaryFixedDim: Long = unspecified
    @JvmField val onSecondaryFixed: Long = unspecified
    @JvmField val onSecondaryFixedVariant: Long = unspecified
    @JvmField val tertiaryFixed: Long = unspecified
    @JvmField val tertiaryFixedDim: Long = unspecified
    @JvmField val onTertiaryFixed: Long = unspecified
    @JvmField val onTertiaryFixedVariant: Long = unspecified
}
