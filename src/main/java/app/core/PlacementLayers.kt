@file:JvmName("PlacementLayers")

package app.core

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/*
 * Layer placement for the Java measure code. Java can't reach the default zIndex and layer block
 * of PlacementScope.placeWithLayer, which sit behind a synthetic overload.
 */

/** Places [placeable] at [x], [y] in its own graphics layer, with zIndex 0 and the default layer block. */
@JvmName("placeWithLayer")
fun placeWithLayer(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) {
    with(scope) { placeable.placeWithLayer(x, y) }
}

/**
 * Places [placeable] at [x], [y] in its own graphics layer, mirrored in a right-to-left layout,
 * with zIndex 0 and the default layer block.
 */
@JvmName("placeRelativeWithLayer")
fun placeRelativeWithLayer(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) {
    with(scope) { placeable.placeRelativeWithLayer(x, y) }
}

/**
 * Places [placeable] at the packed position [position] (x in the high 32 bits, y in the low 32
 * bits) with zIndex 0. Java can't call the IntOffset overload of PlacementScope.place, whose name
 * the value class mangles.
 */
@JvmName("place")
fun place(scope: Placeable.PlacementScope, placeable: Placeable, position: Long) {
    with(scope) { placeable.place(IntOffset((position shr 32).toInt(), position.toInt())) }
}

/**
 * Places [placeable] at [x], [y] with zIndex 0 in the motion frame of reference: the scope's
 * motion flag is on for this placement only, so a lookahead parent reads the offset as movement.
 * Java can't set that flag, which is internal to PlacementScope.
 */
@JvmName("placeInMotionFrame")
fun placeInMotionFrame(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) {
    scope.withMotionFrameOfReferencePlacement { placeable.place(x, y) }
}
