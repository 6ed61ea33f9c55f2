@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.material3.tokens.ElevationTokens

/**
 * material3's elevation levels in dp as plain floats, for Java code that can't call the library's
 * Dp getters (the Dp value class mangles their names).
 */
object ElevationLevels {
    /** Level 0: no elevation (0 dp). */
    @JvmField
    val level0: Float = ElevationTokens.Level0.value
}
