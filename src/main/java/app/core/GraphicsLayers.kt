@file:JvmName("GraphicsLayers")

package app.core

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/*
 * Graphics layer properties for the Java layer blocks. Java can't call the size and transform
 * origin accessors in their Kotlin form, whose names the Size and TransformOrigin value classes
 * mangle. Sizes and origins travel as packed longs: the first float's bits in the high 32 bits,
 * the second's in the low 32 bits.
 */

/** The size of the layer [scope] describes. */
@JvmName("sizeOf")
fun sizeOf(scope: GraphicsLayerScope): Size = scope.size

/** Sets the pivot of the layer's scale and rotation from packed x and y fractions of its size. */
@JvmName("setTransformOrigin")
fun setTransformOrigin(scope: GraphicsLayerScope, origin: Long) {
    scope.transformOrigin = TransformOrigin(Float.fromBits((origin shr 32).toInt()), Float.fromBits(origin.toInt()))
}
