package app.core

import java.net.URI
import androidx.compose.ui.unit.Dp
import app.core.Fx
import app.core.Kv
import app.core.QA0
import androidx.compose.ui.text.TextRange
import app.core.XA0
import app.core.aN
import androidx.compose.ui.geometry.Size
import app.core.p8
import app.core.q8
import androidx.compose.ui.geometry.Offset
import app.core.s8
import app.core.so0
import app.core.to0
import androidx.compose.foundation.gestures.Orientation
import app.core.wB0
import app.core.wS
import app.core.z8
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.geometry.Rect

/** Conversion and restore functions, picked by [kind]. */
class ValueConverter2(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> { val selection = input as QA0
// Only the low 32 bits of f are used as the selection end. Cases 1 to 4 mask it the same way.
val end = (selection.f and 0xFFFFFFFFL).toInt()
val next = wS.o(end, selection.g.b)
// A result of -1 yields null instead of a distance.
if (next != -1) Kv(0, next - end) else null }
            1 -> { val selection = input as QA0
selection.e()?.let { Kv((selection.f and 0xFFFFFFFFL).toInt() - it.toInt(), 0) } }
            2 -> { val selection = input as QA0
selection.d()?.let { Kv(0, it.toInt() - (selection.f and 0xFFFFFFFFL).toInt()) } }
            3 -> { val selection = input as QA0
selection.c()?.let { Kv((selection.f and 0xFFFFFFFFL).toInt() - it.toInt(), 0) } }
            4 -> { val selection = input as QA0
selection.b()?.let { Kv(0, it.toInt() - (selection.f and 0xFFFFFFFFL).toInt()) } }
            5 -> { val list = input as List<*>
val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
XA0(orientation, list[0] as Float) }
            6 -> { val list = input as List<*>
// A saved `false` means "absent" unless the saver is a so0
val first = list[0]
val textSaver = to0.a
// The !! throws when the saved value is absent, so both list entries must be present.
val text = (if ((first == false && textSaver !is so0) || first == null) null else textSaver.restore(first) as z8)!!
val second = list[1]
val rangeSaver = to0.p
val range = (if ((second == false && rangeSaver !is so0) || second == null) null else rangeSaver.restore(second) as TextRange)!!
wB0(text, range, null) }
            7 -> p8(input as Float)
            8 -> p8((input as Int).toFloat())
            9 -> (input as p8).a.toInt()
            10 -> p8((input as Dp).value)
            11 -> Dp((input as p8).a)
            12 -> { val value = input as Fx
// The high 32 bits hold the first float's raw bits and the low 32 bits hold the second. Case 13
// packs the same layout, so the pair round-trips.
value.a.let { val v = it; val hi = v ushr 32; val lo = v and 0xFFFFFFFFL
q8(Float.fromBits(hi.toInt()), Float.fromBits(lo.toInt())) }
            }
            // The second value is masked so its sign bits cannot overwrite the first value in the
            // high half.
            13 -> { val vector = input as q8
((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xFFFFFFFFL)).let { val v = it; Fx(v) }
            }
            14 -> { val value = input as Size
value.packedValue.let { val v = it; val hi = v ushr 32; val lo = v and 0xFFFFFFFFL
q8(Float.fromBits(hi.toInt()), Float.fromBits(lo.toInt())) }
            }
            15 -> { val vector = input as q8
((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xFFFFFFFFL)).let { val v = it; sizeFromPacked(v) }
            }
            16 -> { val value = input as Offset
value.packedValue.let { val v = it; val hi = v ushr 32; val lo = v and 0xFFFFFFFFL
q8(Float.fromBits(hi.toInt()), Float.fromBits(lo.toInt())) }
            }
            17 -> { val vector = input as q8
((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xFFFFFFFFL)).let { val v = it; Offset(v) }
            }
            // The signed shift keeps a negative high half negative, so a packed (3, -2) gives
            // (3.0, -2.0).
            18 -> (input as aN).a.let { q8((it shr 32).toInt().toFloat(), (it and 0xFFFFFFFFL).toInt().toFloat()) }
            // Components round to the nearest integer, so (1.5, -0.4) stores (2, 0).
            19 -> { val vector = input as q8
((Math.round(vector.a).toLong() shl 32) or (Math.round(vector.b).toLong() and 0xFFFFFFFFL)).let { val v = it; aN(v) }
            }
            20 -> (input as IntSize).let { q8(it.width.toFloat(), it.height.toFloat()) }
            21 -> { val vector = input as q8
// Negative components clamp to 0 after rounding, so (-3.2, 4.6) becomes (0, 5).
IntSize(width = Math.round(vector.a).coerceAtLeast(0), height = Math.round(vector.b).coerceAtLeast(0)) }
            22 -> { val rect = input as Rect
s8(rect.left, rect.top, rect.right, rect.bottom) }
            23 -> { val box = input as s8
Rect(box.a, box.b, box.c, box.d) }
            24 -> (input as p8).a
            25 -> { val bx = input as Byte
// A negative byte prints as its unsigned value, so -1 gives "ff".
String.format("%02x", bx) }
            // The prefix check is case-sensitive.
            26 -> (input as String).let { it.startsWith("http://") || it.startsWith("https://") }
            27 -> { val w = input as Link
// The & is replaced first so the entities added afterwards are not escaped twice.
val esc = { s: String -> s.replace("&", "&amp;").replace("<", "&lt;") }
val escAttr = { s: String -> esc(s).replace(">", "&gt;").replace("\"", "&quot;") }
val u = w.url
val text = esc(w.name)
val xref = escAttr(w.title)
val snippet = escAttr(w.snippet)
val certSrc = escAttr(w.note)
// If the URL cannot be parsed or has no host, the raw URL is shown instead.
val host = runCatching { URI(u).host }.getOrNull() ?: u
val label = if (xref.isBlank()) text else xref
val body = if (snippet.isBlank()) "" else """<span class="bd">${snippet}</span>"""
"""<a class="btn" href="${escAttr(u)}" onclick="return cbGo(event,this)"><span class="bl">${label}</span><span class="tag">已核实 · ${text}</span>${body}<span class="bh">${escAttr(host)}</span><span class="be">${certSrc}</span></a>"""
            }
            28 -> (input as Config).label
            else -> (input as Config).text
        }
    }
}
