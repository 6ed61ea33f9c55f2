package app.core

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * [dp] in pixels at this density, the call compiled code makes as density.toPx(dp); Kotlin only
 * offers it as a member extension of Density on Dp.
 */
fun Density.toPx(dp: Dp): Float = dp.toPx()
