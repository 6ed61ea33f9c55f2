/*
 * A one-argument function whose behavior is fixed by the integer kind given at construction. Each
 * call casts its argument to the type that kind expects, then either returns a derived value or
 * acts on semantics, a handle or a draw scope and returns Unit. Derived values include hex text, a
 * restored pager, grid or list state, a Result or an extracted link. Any kind not matched,
 * including values above 28, falls to the last branch, which builds a LazyListState. An argument
 * of the wrong type makes the hard casts throw.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.Unit
import androidx.compose.runtime.CompositionLocalAccessorScope
import kotlinx.coroutines.DisposableHandle
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.ExperimentalFoundationApi

/** A one-argument lambda whose body is picked by [kind]. */
@OptIn(ExperimentalFoundationApi::class)
class MapperFunction(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // True for every value except an ExcludedItem, null included.
            0 -> value !is ExcludedItem
            1 -> false
            2 -> Unit
            3 -> {
                (value as DisposableHandle).dispose()
                Unit
            }
            4 -> {
                (value as SemanticsPropertyReceiver).contentDescription = "\u7a7a\u69fd"
                Unit
            }
            5 -> {
                // Reads the Android context from the composition locals in scope so the device's
                // features can be checked.
                val context = with(value as CompositionLocalAccessorScope) { LocalContext.currentValue }
                if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
                    // A spec that keeps both default methods of BringIntoViewSpec. On TV the
                    // library's own default in scope is used, which there is its pivot spec.
                    object : BringIntoViewSpec {}
                } else {
                    with(value) { LocalBringIntoViewSpec.currentValue }
                }
            }
            6 -> {
                (value as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            // Formats a byte as two lowercase hex digits: 10 becomes "0a", and -1 becomes "ff"
            // because the formatter treats a negative byte as unsigned.
            7 -> "%02x".format(value as Byte)
            // Same formatting as kind 7.
            8 -> "%02x".format(value as Byte)
            9 -> "%02x".format(value as Byte)
            10 -> {
                // Marks the node inactive and invalidates its semantics so the change is picked
                // up; the function then returns false.
                val node = value as ParentSemanticsNode
                node.active = false
                node.invalidateSemantics()
                false
            }
            11 -> true
            // The overscroll factory in scope, as CallbackDispatcher case 25 reads it.
            12 -> with(value as CompositionLocalAccessorScope) { LocalOverscrollFactory.currentValue }
            // Returns the value when it is a ResolvedEntry, and null for anything else, null
            // included.
            13 -> value as? ResolvedEntry
            // The extras are passed on as they are.
            14 -> value as MutableCreationExtras
            15 -> {
                val list = value as List<*>
                val index = list[0] as Int
                // The saved list holds the page index and the offset fraction first, e.g. [2,
                // 0.5f, 10] gives page 2 shifted by half a page in a pager of 10 pages.
                val fraction = list[1] as Float
                // The page count is read when needed from the third element, where the pager saver
                // stores it.
                PagerState(index, fraction) { list[2] as Int }
            }
            16 -> {
                val text = value as String
                // An empty string maps to a dash, e.g. "" gives "-" while "abc" is returned
                // unchanged.
                if (text.length == 0) "-" else text
            }
            17 -> Unit
            18 -> true
            // Kinds 19 and 21 wrap the value as a successful Result, and kind 20 wraps the
            // throwable as a failed one.
            19 -> Result.success(value)
            20 -> Result.failure<Any?>(value as Throwable)
            21 -> Result.success(value)
            22 -> {
                val scope = value as DrawScope
                // Stroke width is 1.8 dp converted to pixels with the draw scope's density.
                val strokeWidth = with(scope) { 1.8f.dp.toPx() }
                val color = LannoRoColors.lineColor
                // Points are two floats packed into a long: x in the upper 32 bits, y in the lower.
                val topLeft = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                // Width and height are unpacked from the size's packed long, which uses the same
                // upper and lower layout.
                val width = Float.fromBits((scope.size.packedValue shr 32).toInt())
                val height = Float.fromBits((scope.size.packedValue and 0xffffffffL).toInt())
                // This line runs from the top-left to the bottom-right corner and the next from
                // top-right to bottom-left, so a 100 by 50 area gets (0,0)-(100,50) and
                // (100,0)-(0,50), crossing at (50,25).
                HashUtils.drawLine(
                    scope, color, topLeft,
                    (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                    strokeWidth, 1, 480
                )
                val topRight = (Float.fromBits((scope.size.packedValue shr 32).toInt()).toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL)
                val bottom = Float.fromBits((scope.size.packedValue and 0xffffffffL).toInt())
                HashUtils.drawLine(
                    scope, color, topRight,
                    (0.0f.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
                    strokeWidth, 1, 480
                )
                Unit
            }
            23 -> {
                val match = value as MatchResult
                // Pulls the quoted href value out of the matched text, with either quote style,
                // any spacing around the equals sign and any letter case; e.g. <a HREF = 'x.html'>
                // yields x.html, and text with no such attribute yields null.
                Regex("href\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)
                    .find(match.value)
                    ?.groupValues
                    ?.get(1)
            }
            24 -> Unit
            25 -> null
            26 -> {
                val list = value as List<*>
                // The saved list holds the first visible item index and its scroll offset in any
                // numeric type, e.g. [3, 40] restores a grid at item 3 scrolled 40 pixels into it.
                LazyGridState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            27 -> DefaultItem.value
            28 -> -1
            else -> {
                val list = value as List<*>
                // Same two-number layout as kind 26, restored as a list state instead of a grid
                // state.
                LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
        }
    }
}
