package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Density
import kotlin.Unit

/**
 * Shared helpers the Java composables and measure code call under this name: drawing with the
 * default arguments, setting a layout node's values through the composer, and rounding dp to
 * pixels. Colors, offsets, sizes and radii arrive packed in longs, the high 32 bits holding the
 * first value and the low 32 bits the second.
 */
object ar {

    /** Rounds the dp value [dp] to whole pixels in [density]. */
    @JvmStatic
    fun j(dp: Float, density: Density): Int = roundToPx(density, dp)

    /**
     * Draws a rounded rectangle of [color] at [topLeft] with [size] and [cornerRadius]. Bit 4 of
     * [mask] set means the default fill style; otherwise [style] is used. Alpha, color filter and
     * blend mode keep their defaults.
     */
    @JvmStatic
    fun A(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
        scope.drawRoundRect(
            color = Color(color.toULong()),
            topLeft = Offset(high(topLeft), low(topLeft)),
            size = Size(high(size), low(size)),
            cornerRadius = CornerRadius(high(cornerRadius), low(cornerRadius)),
            style = if (mask and 16 != 0) Fill else style!!,
        )
    }

    /**
     * Draws a circle of [color] with [radius] around [center]. The other drawing arguments, which
     * [mask] marks as defaulted, keep their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun s(radius: Float, mask: Int, color: Long, center: Long, scope: DrawScope) {
        scope.drawCircle(color = Color(color.toULong()), radius = radius, center = Offset(high(center), low(center)))
    }

    /**
     * Draws [path] in [color]. Bit 3 of [mask] set means the default fill style; otherwise [style]
     * is used. Alpha, color filter and blend mode keep their defaults.
     */
    @JvmStatic
    fun w(scope: DrawScope, path: Path, color: Long, style: DrawStyle?, mask: Int) {
        scope.drawPath(path = path, color = Color(color.toULong()), style = if (mask and 8 != 0) Fill else style!!)
    }

    /**
     * Sets the measure policy and then the composition locals of the node being composed, and
     * returns the same composer.
     */
    @JvmStatic
    fun I(
        composer: Composer,
        measurePolicy: Any?,
        setMeasurePolicy: Function2<Any?, Any?, kotlin.Unit>,
        locals: Any?,
        setLocals: Function2<Any?, Any?, kotlin.Unit>,
    ): Composer {
        Updater<Any?>(composer).set(measurePolicy, setMeasurePolicy)
        Updater<Any?>(composer).set(locals, setLocals)
        return composer
    }

    /** The same as [I]. */
    @JvmStatic
    fun J(
        composer: Composer,
        measurePolicy: Any?,
        setMeasurePolicy: Function2<Any?, Any?, kotlin.Unit>,
        locals: Any?,
        setLocals: Function2<Any?, Any?, kotlin.Unit>,
    ): Composer = I(composer, measurePolicy, setMeasurePolicy, locals, setLocals)

    /**
     * Sets the composite key hash [hash] of the node being composed through [setKeyHash], then
     * runs [reconcile] on the node through [reconcileComposer].
     */
    @JvmStatic
    fun N(
        hash: Int,
        composer: Composer,
        setKeyHash: Function2<Any?, Any?, kotlin.Unit>,
        reconcileComposer: Composer,
        reconcile: Function1<Any?, kotlin.Unit>,
    ) {
        Updater<Any?>(composer).set(hash, setKeyHash)
        Updater<Any?>(reconcileComposer).reconcile(reconcile)
    }

    private fun high(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    private fun low(packed: Long): Float = Float.fromBits(packed.toInt())
}
