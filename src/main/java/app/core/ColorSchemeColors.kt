@file:JvmName("ColorSchemeColors")

package app.core

import androidx.compose.material3.ColorScheme

/**
 * The onSurface color of [scheme] as the packed color long the Java composables pass around.
 * Java can't call ColorScheme's own getter, whose name the Color value class mangles.
 */
fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

/** The primary color of [scheme] as a packed color long, for the same reason as [onSurface]. */
fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

/** The onBackground color of [scheme] as a packed color long, for the same reason as [onSurface]. */
fun onBackground(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()
