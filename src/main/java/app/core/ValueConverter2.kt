/*
 * Converts values back and forth between representations, picking one conversion per call by the
 * kind fixed at construction. Kinds 0 to 4 turn a prepared text-field selection into a delete
 * command around the cursor, and kinds 5 and 6 rebuild saved scroller and text-field state from
 * lists. Most other kinds pair up to map geometry and unit types to and from animation vectors.
 * The last kinds check for web links, build an HTML link card, format bytes as hex and read fields
 * of a Config.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.net.URI
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.TextRange
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.geometry.Size
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.animation.core.AnimationVector4D
import app.core.so0
import app.core.to0
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.text.findFollowingBreak
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.geometry.Rect

/** Conversion and restore functions, picked by [kind]. */
class ValueConverter2(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts input to the type that kind expects, so a wrong input type throws
     * ClassCastException; any unlisted kind, negative ones included, falls to the Config text
     * branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> { val selection = input as TextFieldPreparedSelection
// Only the low 32 bits of the packed selection are its end. Cases 1 to 4 mask it the same way.
val end = (packedTextRange(selection.selection) and 0xFFFFFFFFL).toInt()
// findFollowingBreak returns -1 when no break follows the cursor; the command is then null. For
// example, end 3 and next 5 give DeleteSurroundingTextCommand(0, 2).
val next = selection.annotatedString.text.findFollowingBreak(end)
if (next != -1) DeleteSurroundingTextCommand(0, next - end) else null }
            1 -> { val selection = input as TextFieldPreparedSelection
// This deletes backwards from the cursor to the previous word start, for example end 10 and offset
// 6 give (4, 0); a null offset yields null.
selection.getPreviousWordOffset()?.let { DeleteSurroundingTextCommand((packedTextRange(selection.selection) and 0xFFFFFFFFL).toInt() - it.toInt(), 0) } }
            2 -> { val selection = input as TextFieldPreparedSelection
selection.getNextWordOffset()?.let { DeleteSurroundingTextCommand(0, it.toInt() - (packedTextRange(selection.selection) and 0xFFFFFFFFL).toInt()) } }
            3 -> { val selection = input as TextFieldPreparedSelection
selection.getLineStartByOffset()?.let { DeleteSurroundingTextCommand((packedTextRange(selection.selection) and 0xFFFFFFFFL).toInt() - it.toInt(), 0) } }
            4 -> { val selection = input as TextFieldPreparedSelection
selection.getLineEndByOffset()?.let { DeleteSurroundingTextCommand(0, it.toInt() - (packedTextRange(selection.selection) and 0xFFFFFFFFL).toInt()) } }
            // The list is expected to hold the Float offset at index 0 and the Boolean vertical
            // flag at index 1.
            5 -> { val list = input as List<*>
val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
TextFieldScrollerPosition(orientation, list[0] as Float) }
            6 -> { val list = input as List<*>
// A saved `false` means "absent" unless the saver is a so0
val first = list[0]
val textSaver = to0.a
// Both restored values are forced with !!, so a missing entry throws NullPointerException instead
// of building a partial TextFieldValue.
val text = (if ((first == false && textSaver !is so0) || first == null) null else textSaver.restore(first) as AnnotatedString)!!
val second = list[1]
val rangeSaver = to0.p
val range = (if ((second == false && rangeSaver !is so0) || second == null) null else rangeSaver.restore(second) as TextRange)!!
TextFieldValue(text, range, null) }
            7 -> AnimationVector1D(input as Float)
            8 -> AnimationVector1D((input as Int).toFloat())
            9 -> (input as AnimationVector1D).value.toInt()
            10 -> AnimationVector1D((input as Dp).value)
            11 -> Dp((input as AnimationVector1D).value)
            12 -> { val value = input as DpOffset
// The high 32 bits are the first float's raw bits and the low 32 bits are the second's;
// Float.fromBits reinterprets them without numeric conversion.
value.packedValue.let { val v = it; val hi = v ushr 32; val lo = v and 0xFFFFFFFFL
AnimationVector2D(Float.fromBits(hi.toInt()), Float.fromBits(lo.toInt())) }
            }
            // The mask on v2 is needed because a negative raw-bits Int sign-extends: -1f has bits
            // 0xBF800000, which becomes 0xFFFFFFFFBF800000 and would overwrite the high half.
            13 -> { val vector = input as AnimationVector2D
((vector.v1.toRawBits().toLong() shl 32) or (vector.v2.toRawBits().toLong() and 0xFFFFFFFFL)).let { val v = it; DpOffset(v) }
            }
            14 -> { val value = input as Size
value.packedValue.let { val v = it; val hi = v ushr 32; val lo = v and 0xFFFFFFFFL
AnimationVector2D(Float.fromBits(hi.toInt()), Float.fromBits(lo.toInt())) }
            }
            15 -> { val vector = input as AnimationVector2D
((vector.v1.toRawBits().toLong() shl 32) or (vector.v2.toRawBits().toLong() and 0xFFFFFFFFL)).let { val v = it; sizeFromPacked(v) }
            }
            16 -> { val value = input as Offset
value.packedValue.let { val v = it; val hi = v ushr 32; val lo = v and 0xFFFFFFFFL
AnimationVector2D(Float.fromBits(hi.toInt()), Float.fromBits(lo.toInt())) }
            }
            17 -> { val vector = input as AnimationVector2D
((vector.v1.toRawBits().toLong() shl 32) or (vector.v2.toRawBits().toLong() and 0xFFFFFFFFL)).let { val v = it; Offset(v) }
            }
            // shr keeps the sign of x, and toInt on the masked low half restores a negative y, so
            // 0xFFFFFFFF gives -1.
            18 -> (input as IntOffset).packedValue.let { AnimationVector2D((it shr 32).toInt().toFloat(), (it and 0xFFFFFFFFL).toInt().toFloat()) }
            19 -> { val vector = input as AnimationVector2D
((Math.round(vector.v1).toLong() shl 32) or (Math.round(vector.v2).toLong() and 0xFFFFFFFFL)).let { val v = it; IntOffset(v) }
            }
            20 -> (input as IntSize).let { AnimationVector2D(it.width.toFloat(), it.height.toFloat()) }
            21 -> { val vector = input as AnimationVector2D
// Rounded sizes are clamped at zero, so -1.6 rounds to -2 and becomes 0.
IntSize(width = Math.round(vector.v1).coerceAtLeast(0), height = Math.round(vector.v2).coerceAtLeast(0)) }
            22 -> { val rect = input as Rect
AnimationVector4D(rect.left, rect.top, rect.right, rect.bottom) }
            23 -> { val box = input as AnimationVector4D
Rect(box.v1, box.v2, box.v3, box.v4) }
            24 -> (input as AnimationVector1D).value
            25 -> { val bx = input as Byte
// For a Byte, %02x prints two lowercase digits of the unsigned value, so 10 gives 0a and -1 gives
// ff.
String.format("%02x", bx) }
            // The prefix check is case-sensitive.
            26 -> (input as String).let { it.startsWith("http://") || it.startsWith("https://") }
            27 -> { val w = input as Search.Link
// Ampersands are replaced first so entities made by later replacements are not escaped twice.
val esc = { s: String -> s.replace("&", "&amp;").replace("<", "&lt;") }
val escAttr = { s: String -> esc(s).replace(">", "&gt;").replace("\"", "&quot;") }
val u = w.url
val text = esc(w.label)
val xref = escAttr(w.title)
val snippet = escAttr(w.description)
val certSrc = escAttr(w.evidence)
// If the URL does not parse, or has no host, the raw URL is shown instead.
val host = runCatching { URI(u).host }.getOrNull() ?: u
// The title is preferred as the visible label, and the plain label is used when the title is
// blank.
val label = if (xref.isBlank()) text else xref
val body = if (snippet.isBlank()) "" else """<span class="bd">${snippet}</span>"""
"""<a class="btn" href="${escAttr(u)}" onclick="return cbGo(event,this)"><span class="bl">${label}</span><span class="tag">已核实 · ${text}</span>${body}<span class="bh">${escAttr(host)}</span><span class="be">${certSrc}</span></a>"""
            }
            28 -> (input as Config).label
            else -> (input as Config).text
        }
    }
}
