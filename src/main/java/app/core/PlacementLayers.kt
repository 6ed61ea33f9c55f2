@file:JvmName("PlacementLayers")

package app.core

import androidx.compose.ui.layout.Placeable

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
