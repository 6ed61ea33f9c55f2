package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.savedstate.serialization.SavedStateConfigurationKt
import androidx.savedstate.serialization.SavedStateConfiguration_androidKt
import app.core.AB0
import app.core.Dv0
import app.core.Fd
import app.core.H6
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.runtime.DisposableEffectScope
import app.core.NS
import app.core.OB0
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.core.Pz0
import app.core.SB0
import app.core.TJ
import app.core.Uv
import app.core.Ww0
import app.core.XO
import app.core.ar
import app.core.eC0
import app.core.fC0
import app.core.go0
import app.core.gr0
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.core.mF
import app.core.nF
import app.core.o10
import app.core.oo0
import app.core.pA0
import app.core.qF
import app.core.r50
import app.core.sA0
import app.core.so0
import app.core.ss0
import app.core.tj0
import app.core.to0
import app.core.wS
import app.core.xm
import app.core.y6
import app.core.y8
import app.core.z8
import app.core.zB0
import kotlin.Unit

/**
 * 多个转换逻辑合在一个类里，[k] 选择执行哪一个。
 */
class ValueConverter(val k: Int) : (Any?) -> Any? {

    /**
     * Both secondary constructors ignore their arguments and only fix k.
     */
    constructor(context: Context, holder: MutableState<Any?>) : this(2)

    constructor(source: Uv) : this(1)

    /**
     * Any k outside 0..28 falls through to the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (k) {
            0 -> {
                val h = p1 as BlockedRequest
                val tag = if (h.isTracker) "[追踪]" else "[广告]"
                val url = h.url
                // The suffix is empty whenever Ww0.V(url) is true.
                val suffix = if (!Ww0.V(url)) " …/" + Ww0.k0(40, Ww0.j0(url, '?')) else ""
                "$tag ${h.label}$suffix"
            }

            // This branch never returns. A null input throws NullPointerException, and anything
            // else throws ClassCastException.
            1 -> {
                p1!!
                throw ClassCastException()
            }

            2 -> {
                p1 as DisposableEffectScope
                H6(4)
            }

            3 -> {
                p1 as Long
                Unit
            }

            4 -> {
                val v = p1 as DrawScope
                // size packs two floats: the high 32 bits give the width and the low 32 bits the
                // bottom y. With 10f and 20f, the triangle is (0,0), (10,0), (5,20).
                val size = Float.fromBits((v.size.packedValue shr 32).toInt())
                val p = y6.a()
                p.c(0f, 0f)                     // top-left
                p.b(size, 0f)         // top-right
                p.b(size / 2f, Float.fromBits((v.size.packedValue and 0xFFFFFFFFL).toInt())) // bottom-center
                p.a.close()
                ar.w(v, p, xm.c, null, 60)
                Unit
            }

            5 -> {
                val ctx = p1 as Context
                val pm = ctx.packageManager
                // Activities from this package are always kept. Others must be exported and need
                // either no permission or one this app already holds.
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
                val kernel = p1 as XO
                kernel.a = 6000
                // Times rise to 6000, the total set above. Each value from 90 to 360 appears at
                // two times 1200 apart, with 300 between values.
                val s1 = kernel.a(90f, 300)
                s1.b = o10.a
                kernel.a(90f, 1500)
                kernel.a(180f, 1800)
                kernel.a(180f, 3000)
                kernel.a(270f, 3300)
                kernel.a(270f, 4500)
                kernel.a(360f, 4800)
                kernel.a(360f, 6000)
                Unit
            }

            7 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.set(gr0.c, tj0.b)
                Unit
            }

            8 -> go0.a(p1 as Map<*, *>)

            9 -> SavedStateConfigurationKt.a(p1 as List<*>)

            10 -> SavedStateConfiguration_androidKt.a(p1 as List<*>)

            11 -> oo0.b(p1)

            12 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Any?>
                val saver = to0.i
                // Index order is colors, brushes, luminance, alpha. An element restores to null
                // when it is null, or when it is false and the saver is not so0.
                val first = p1[0]
                val colors = if (first == false && saver !is so0 || first == null) null
                else saver.restore(first) as Dv0?
                val second = p1[1]
                val brushes = if (second == false && saver !is so0 || second == null) null
                else saver.restore(second) as Dv0?
                val third = p1[2]
                val luminance = if (third == false && saver !is so0 || third == null) null
                else saver.restore(third) as Dv0?
                val fourth = p1[3]
                val alpha = if (fourth == false && saver !is so0 || fourth == null) null
                else saver.restore(fourth) as Dv0?
                OB0(colors, brushes, luminance, alpha)
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Any?>
                // Index 1 holds the annotations and index 0 the text. The text must be non-null.
                val second = p1[1]
                val saver = to0.b
                val annotations = if (second == false && saver !is so0 || second == null) null
                else saver.restore(second) as List<Any?>?
                val text = p1[0] as String?
                z8(annotations, text!!)
            }

            14 -> pA0(p1 as Int)

            15 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Float>
                zB0(p1[0], p1[1])
            }

            16 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Any?>
                val saver = to0.x
                val first = p1[0]
                // Here a false element yields null only when the saver is null. The !! makes a
                // null result throw.
                val firstValue = (if (first == false && saver == null || first == null) null
                else saver.b.invoke(first) as eC0)!!
                val second = p1[1]
                val secondValue = (if (second == false && saver == null || second == null) null
                else saver.b.invoke(second) as eC0)!!
                AB0(firstValue.a, secondValue.a)
            }

            17 -> qF(p1 as Int)

            18 -> Fd(p1 as Float)

            19 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Any?>
                // Both ints are required, so a null element throws NullPointerException.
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
                else firstSaver.b.invoke(first) as xm)!!
                val secondSaver = to0.z
                val second = p1[1]
                val secondValue = (if (second == false && secondSaver == null || second == null) null
                else secondSaver.b.invoke(second) as r50)!!
                // The float comes last, at index 2, although ss0 takes it first.
                val floatValue = (p1[2] as Float?)!!
                ss0(floatValue, firstValue.a, secondValue.a)
            }

            21 -> Pz0(p1 as Int)

            22 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Any?>
                val url = (p1[0] as String?)!!
                val saver = to0.j
                val second = p1[1]
                val styles = if (second == false && saver !is so0 || second == null) null
                else saver.restore(second) as OB0?
                NS(url, styles)
            }

            23 -> sA0(p1 as Int)

            24 -> TJ(p1 as Int)

            25 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Any?>
                // Every element must restore to non-null, or the whole list fails with
                // NullPointerException.
                val result = ArrayList<y8>(p1.size)
                for (i in 0 until p1.size) {
                    val item = p1[i]
                    val saver = to0.c
                    val restored = if (item == false && saver !is so0 || item == null) null
                    else saver.restore(item) as y8?
                    result.add(restored!!)
                }
                result
            }

            26 -> mF(p1 as Int)

            27 -> nF(p1 as Int)

            28 -> {
                // A bare false restores eC0.c. Otherwise the input is [float, saved unit].
                if (p1 == false) {
                    eC0(eC0.c)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    p1 as List<Any?>
                    val floatValue = (p1[0] as Float?)!!
                    val saver = to0.y
                    val second = p1[1]
                    val unit = (if (second == false && saver == null || second == null) null
                    else saver.b.invoke(second) as fC0)!!
                    eC0(wS.D(floatValue, unit.a))
                }
            }

            else -> {
                // Input 0 gives 1 shl 33 (8589934592), input 1 gives 1 shl 32 (4294967296), and
                // anything else gives 0.
                if (p1 == 0) fC0(8589934592L)
                else if (p1 == 1) fC0(4294967296L)
                else fC0(0L)
            }
        }
    }
}
