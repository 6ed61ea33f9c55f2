package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Rounded corner shapes for Java composables, with the radius as a plain dp float: Java can't call
 * RoundedCornerShape(Dp), whose name the Dp value class mangles.
 */
object RoundedShapes {
    /** A shape with all four corners rounded by [radius] dp. */
    @JvmStatic
    fun ofRadius(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
