package app.core

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * [dp] in pixels at this density, the call compiled code makes as density.toPx(dp); Kotlin only
 * offers it as a member extension of Density on Dp.
 */
fun Density.toPx(dp: Dp): Float = dp.toPx()


/**
 * [sp] in pixels at [density], the call compiled code makes as density.toPx(sp); Kotlin only
 * offers it as a member extension of Density on TextUnit, whose JVM name Java can't call.
 */
@JvmName("spToPx")
fun spToPx(density: Density, sp: androidx.compose.ui.unit.TextUnit): Float = with(density) { sp.toPx() }
