/*
 * Packs many unrelated one-argument conversions into one function object, and the constructor
 * value k picks which branch invoke runs, fixed for the life of the instance. Most branches cast
 * the argument to an expected type and rebuild a Compose text value, often from a list whose
 * entries pass through saver objects read from to0. A wrong argument type, or a list shorter than
 * the branch reads, ends in an exception rather than a default. Other branches build a triangle
 * path, configure a keyframe animation, set progress semantics or look up text-processing
 * activities, and any k outside 0 to 28 falls to the last branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.BaselineShift
import kotlinx.serialization.KSerializer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.KeyframesSpec
import app.core.ar
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.core.go0
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.animation.core.FastOutSlowInEasing
import app.core.oo0
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.progressBarRangeInfo
import app.core.so0
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import app.core.to0
import androidx.compose.ui.text.style.TextGeometricTransform
import kotlin.Unit

/**
 * 多个转换逻辑合在一个类里，[k] 选择执行哪一个。
 */
class ValueConverter(val k: Int) : (Any?) -> Any? {

    /**
     * Context and holder are ignored, so an instance built this way always runs the
     * DisposableEffectScope branch.
     */
    constructor(context: Context, holder: MutableState<Any?>) : this(2)

    /**
     * The source argument is ignored, so an instance built this way always has k = 1.
     */
    constructor(source: Any) : this(1)

    override fun invoke(p1: Any?): Any? {
        return when (k) {
            0 -> {
                // A non-BlockedHit argument throws ClassCastException; isTrack picks the bracketed
                // tag, and the host follows it after one space.
                val h = p1 as BlockedHit
                val tag = if (h.isTrack) "[追踪]" else "[广告]"
                // Only the text before the first '?' is kept, cut to 40 characters; host a.com,
                // path ads/p.gif?id=1 and isTrack false give "[广告] a.com …/ads/p.gif".
                val url = h.path
                // The suffix is empty whenever url is blank.
                val suffix = if (!url.isBlank()) " …/" + url.substringBefore('?').take(40) else ""
                "$tag ${h.host}$suffix"
            }

            1 -> {
                p1!!
                throw ClassCastException()
            }

            2 -> {
                // The scope is only type-checked, and the same NoOpDisposable(4) result comes back
                // whatever scope is passed.
                p1 as DisposableEffectScope
                NoOpDisposable(4)
            }

            3 -> {
                // The Long is only type-checked and then unused; any other type throws.
                p1 as Long
                Unit
            }

            4 -> {
                val v = p1 as DrawScope
                // size packs two floats: the high 32 bits give the width and the low 32 bits the
                // bottom y. With 10f and 20f, the triangle is (0,0), (10,0), (5,20).
                val size = Float.fromBits((v.size.packedValue shr 32).toInt())
                // The path joins both top corners to the middle of the bottom edge, so the
                // triangle points down and spans the full width and height of the draw area.
                val p = Path()
                p.moveTo(0f, 0f)                   // top-left
                p.lineTo(size, 0f)       // top-right
                p.lineTo(size / 2f, Float.fromBits((v.size.packedValue and 0xFFFFFFFFL).toInt())) // bottom-center
                p.close()
                ar.w(v, p, Color.White.value.toLong(), null, 60)
                Unit
            }

            5 -> {
                val ctx = p1 as Context
                val pm = ctx.packageManager
                // Asks the package manager for activities that handle ACTION_PROCESS_TEXT on plain
                // text. An activity is kept if it belongs to this app, or if it is exported and
                // either needs no permission or needs one this app already holds. Another app's
                // exported activity that requires an ungranted permission is dropped.
                pm.queryIntentActivities(
                    Intent()
                        .setAction(Intent.ACTION_PROCESS_TEXT)
                        .setType("text/plain"), 0
                ).filter { info ->
                    info.activityInfo.packageName == ctx.packageName || (info.activityInfo.exported &&
                            (info.activityInfo.permission == null ||
                                    ctx.checkSelfPermission(info.activityInfo.permission) == PackageManager.PERMISSION_GRANTED))
                }
            }

            6 -> {
                val kernel = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                // Rotates in quarter turns over 6000 ms, with each 90° step taking 300 ms followed
                // by a 1200 ms hold. For example, between 1500 and 1800 ms the value moves from 90
                // to 180, and the last step reaches 360 at 4800 ms and holds it until the end.
                kernel.durationMillis = 6000
                val s1 = with(kernel) { 90f at 300 }
                with(kernel) { s1 using FastOutSlowInEasing }
                with(kernel) { 90f at 1500 }
                with(kernel) { 180f at 1800 }
                with(kernel) { 180f at 3000 }
                with(kernel) { 270f at 3300 }
                with(kernel) { 270f at 4500 }
                with(kernel) { 360f at 4800 }
                with(kernel) { 360f at 6000 }
                Unit
            }

            7 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Marks the node as a progress indicator with no known range.
                receiver.progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                Unit
            }

            8 -> go0.a(p1 as Map<*, *>)

            // Only the first serializer in the list is used; an empty list throws
            // NoSuchElementException.
            9 -> MutableStateFlowSerializer((p1 as List<*>).first() as KSerializer<Any?>)

            // Like branch 9, but the first serializer is wrapped for a SparseArray.
            10 -> SparseArraySerializer((p1 as List<*>).first() as KSerializer<Any?>)

            11 -> oo0.b(p1)

            12 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Any?>
                // One saver restores all four entries, and they reach TextLinkStyles in list
                // order; a list with fewer than four entries throws IndexOutOfBoundsException.
                val saver = to0.i
                val first = p1[0]
                // && binds tighter than ||, so the result is null when the entry is null, or when
                // it is false and saver is not an so0. A false entry with an so0 saver is still
                // handed to restore.
                val colors = if (first == false && saver !is so0 || first == null) null
                else saver.restore(first) as SpanStyle?
                val second = p1[1]
                val brushes = if (second == false && saver !is so0 || second == null) null
                else saver.restore(second) as SpanStyle?
                val third = p1[2]
                val luminance = if (third == false && saver !is so0 || third == null) null
                else saver.restore(third) as SpanStyle?
                val fourth = p1[3]
                val alpha = if (fourth == false && saver !is so0 || fourth == null) null
                else saver.restore(fourth) as SpanStyle?
                TextLinkStyles(colors, brushes, luminance, alpha)
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Any?>
                // Entry 1 is restored into the annotation ranges, and a null result becomes an
                // empty list; entry 0 must be a non-null String, or the !! throws.
                val second = p1[1]
                val saver = to0.b
                val annotations = if (second == false && saver !is so0 || second == null) null
                else saver.restore(second) as List<Any?>?
                val text = p1[0] as String?
                AnnotatedString(text!!, annotations as List<AnnotatedString.Range<out AnnotatedString.Annotation>>? ?: emptyList())
            }

            14 -> TextDecoration(p1 as Int)

            15 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Float>
                // Entry 0 is the horizontal scale and entry 1 the skew, in
                // TextGeometricTransform's parameter order.
                TextGeometricTransform(p1[0], p1[1])
            }

            16 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Any?>
                val saver = to0.x
                val first = p1[0]
                // Here a false entry skips restoring only when saver is null, and the trailing !!
                // turns any null result into a NullPointerException, so both indents must be
                // present.
                val firstValue = (if (first == false && saver == null || first == null) null
                else saver.b.invoke(first) as TextUnit)!!
                val second = p1[1]
                val secondValue = (if (second == false && saver == null || second == null) null
                else saver.b.invoke(second) as TextUnit)!!
                TextIndent(firstValue, secondValue)
            }

            17 -> FontWeight(p1 as Int)

            18 -> BaselineShift(p1 as Float)

            19 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Any?>
                // Both range ends must be non-null Ints; a null entry throws at the !!.
                val first = (p1[0] as Int?)!!
                val second = (p1[1] as Int?)!!
                TextRange(first, second)
            }

            20 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Any?>
                val firstSaver = to0.r
                val first = p1[0]
                val firstValue = (if (first == false && firstSaver == null || first == null) null
                else firstSaver.b.invoke(first) as Color)!!
                val secondSaver = to0.z
                val second = p1[1]
                val secondValue = (if (second == false && secondSaver == null || second == null) null
                else secondSaver.b.invoke(second) as Offset)!!
                val floatValue = (p1[2] as Float?)!!
                // Entries are read as color, offset and blur radius in that order, and each one
                // must be present because each value goes through !!.
                Shadow(firstValue, secondValue, floatValue)
            }

            21 -> TextAlign(p1 as Int)

            22 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Any?>
                val url = (p1[0] as String?)!!
                val saver = to0.j
                val second = p1[1]
                // Only the URL is required; a null entry, or one that restores to null, leaves the
                // link without styles.
                val styles = if (second == false && saver !is so0 || second == null) null
                else saver.restore(second) as TextLinkStyles?
                LinkAnnotation.Url(url, styles)
            }

            23 -> TextDirection(p1 as Int)

            24 -> LineBreak(p1 as Int)

            25 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Any?>
                // The capacity matches the input size, and each entry is restored in order. A null
                // entry, or one that restores to null, throws at the !!, so the output always has
                // the same length as the input.
                val result = ArrayList<AnnotatedString.Range<*>>(p1.size)
                for (i in 0 until p1.size) {
                    val item = p1[i]
                    val saver = to0.c
                    val restored = if (item == false && saver !is so0 || item == null) null
                    else saver.restore(item) as AnnotatedString.Range<*>?
                    result.add(restored!!)
                }
                result
            }

            26 -> FontStyle(p1 as Int)

            27 -> FontSynthesis(p1 as Int)

            28 -> {
                // A bare false stands for an unspecified unit. Any other argument must be a list
                // whose entry 0 is the value and entry 1 the unit type, and both are required.
                if (p1 == false) {
                    TextUnit.Unspecified
                } else {
                    @Suppress("UNCHECKED_CAST")
                    p1 as List<Any?>
                    val floatValue = (p1[0] as Float?)!!
                    val saver = to0.y
                    val second = p1[1]
                    val unit = (if (second == false && saver == null || second == null) null
                    else saver.b.invoke(second) as TextUnitType)!!
                    TextUnit(floatValue, unit)
                }
            }

            else -> {
                // Any k below 0 or above 28 lands here. The match uses equals, so only the Int
                // values 0 and 1 get the two nonzero types, and a Long 0L, null or any other input
                // gets TextUnitType(0L).
                if (p1 == 0) TextUnitType(8589934592L)
                else if (p1 == 1) TextUnitType(4294967296L)
                else TextUnitType(0L)
            }
        }
    }
}
