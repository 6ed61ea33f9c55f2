@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

/**
 * A compose [paint] with setters Java can call: style, cap, join, blend mode and filter quality
 * are passed as their int values (style 0 fill, 1 stroke; cap 0 butt, 1 round, 2 square; join 0
 * miter, 1 round, 2 bevel; filter quality 0 none to 3 high; blend mode 3 is source-over).
 * [colorFilter], [blendMode] and [pathEffect] hold what was last set, so a caller can compare
 * before setting.
 */
class PaintAdapter(@JvmField val paint: Paint) {
    @JvmField
    val nativePaint: android.graphics.Paint = paint.asFrameworkPaint()

    @JvmField
    var colorFilter: ColorFilter? = null

    @JvmField
    var blendMode: Int = 3

    @JvmField
    var pathEffect: PathEffect? = null

    fun setStyle(style: Int) {
        paint.style = if (style == 1) PaintingStyle.Stroke else PaintingStyle.Fill
    }

    fun setAlpha(alpha: Float) {
        paint.alpha = alpha
    }

    fun setColorFilter(filter: ColorFilter?) {
        colorFilter = filter
        paint.colorFilter = filter
    }

    fun setBlendMode(mode: Int) {
        blendMode = mode
        paint.blendMode = BlendMode(mode)
    }

    fun setStrokeWidth(width: Float) {
        paint.strokeWidth = width
    }

    fun getStrokeCap(): Int = when (paint.strokeCap) {
        StrokeCap.Butt -> 0
        StrokeCap.Round -> 1
        else -> 2
    }

    fun setStrokeCap(cap: Int) {
        paint.strokeCap = when (cap) {
            0 -> StrokeCap.Butt
            1 -> StrokeCap.Round
            else -> StrokeCap.Square
        }
    }

    fun getStrokeJoin(): Int = when (paint.strokeJoin) {
        StrokeJoin.Miter -> 0
        StrokeJoin.Round -> 1
        else -> 2
    }

    fun setStrokeJoin(join: Int) {
        paint.strokeJoin = when (join) {
            0 -> StrokeJoin.Miter
            1 -> StrokeJoin.Round
            else -> StrokeJoin.Bevel
        }
    }

    fun setPathEffect(effect: PathEffect?) {
        pathEffect = effect
        paint.pathEffect = effect
    }

    fun setFilterQuality(quality: Int) {
        paint.filterQuality = when (quality) {
            0 -> FilterQuality.None
            1 -> FilterQuality.Low
            2 -> FilterQuality.Medium
            else -> FilterQuality.High
        }
    }

    /**
     * Lets [brush] set the paint's colour or shader for an area of the packed [size] (float bits,
     * width high, height low) at [alpha].
     */
    fun applyBrush(brush: Brush, size: Long, alpha: Float) {
        brush.applyTo(Size(Float.fromBits((size shr 32).toInt()), Float.fromBits((size and 0xFFFFFFFFL).toInt())), paint, alpha)
    }
}
