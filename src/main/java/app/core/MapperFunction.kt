package app.core

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.CreationExtrasKt
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.Unit
import androidx.compose.runtime.CompositionLocalAccessorScope

/** A one-argument lambda whose body is picked by [kind]. */
class MapperFunction(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> value !is ExcludedItem
            1 -> false
            2 -> Unit
            3 -> {
                (value as DisposeHandle).dispose()
                Unit
            }
            4 -> {
                SemanticsProps.setDescription(value as SemanticsReceiver, "\u7a7a\u69fd")
                Unit
            }
            5 -> {
                val context = (value as CompositionLocalAccessorScope).getCurrentValue(LocalContext) as Context
                // Devices that report the Leanback feature get the TV styles.
                if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
                    DefaultPlatformStyles.standard
                } else {
                    TvPlatformStyles.tv
                }
            }
            6 -> {
                SemanticsProps.setRole(value as SemanticsReceiver, 0)
                Unit
            }
            // Each byte becomes two lowercase hex digits; a negative byte gives its unsigned form,
            // so -1 becomes "ff".
            7 -> "%02x".format(value as Byte)
            8 -> "%02x".format(value as Byte)
            9 -> "%02x".format(value as Byte)
            10 -> {
                val node = value as ParentSemanticsNode
                node.active = false
                SemanticsNodes.invalidateSemantics(node)
                false
            }
            11 -> true
            12 -> LocalReaders.read(value as ValueProvider2)
            13 -> value as? ResolvedEntry
            14 -> CreationExtrasKt.a(value as MutableCreationExtras)
            15 -> {
                val list = value as List<*>
                // Expects a list of [index, fraction]; any other shape fails the cast.
                val index = list[0] as Int
                val fraction = list[1] as Float
                PagePosition(index, fraction, CapturedLambda(list, 8))
            }
            16 -> {
                val text = value as String
                // An empty string is shown as a dash.
                if (text.length == 0) "-" else text
            }
            17 -> Unit
            18 -> true
            19 -> ValueWrapper.wrap(value)
            20 -> FailureWrapper.wrap(value as Throwable)
            21 -> BoxedValue.of(value)
            22 -> {
                val scope = value as CanvasScope
                val strokeWidth = scope.dpToPx(1.8f)
                val color = Palette.lineColor
                // Points are two floats packed into a long: x in the upper 32 bits, y in the lower.
                val topLeft = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                // The size is packed the same way, with width in the upper 32 bits and height in
                // the lower.
                val width = Float.fromBits((scope.size() shr 32).toInt())
                val height = Float.fromBits((scope.size() and 0xffffffffL).toInt())
                // The first line runs from the top-left corner to the bottom-right, and the second
                // from top-right to bottom-left, crossing the whole area.
                HashUtils.drawLine(
                    scope, color, topLeft,
                    (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                    strokeWidth, 1, 480
                )
                val topRight = (Float.fromBits((scope.size() shr 32).toInt()).toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL)
                val bottom = Float.fromBits((scope.size() and 0xffffffffL).toInt())
                HashUtils.drawLine(
                    scope, color, topRight,
                    (0.0f.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
                    strokeWidth, 1, 480
                )
                Unit
            }
            23 -> {
                val match = value as MatchResult
                // Returns the first href value quoted with single or double quotes, ignoring case,
                // or null when the matched text has none.
                Regex("href\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)
                    .find(match.value)
                    ?.groupValues
                    ?.get(1)
            }
            24 -> Unit
            25 -> null
            26 -> {
                val list = value as List<*>
                // Elements may be any Number, so stored Int or Long values both convert.
                IndexOffsetState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            27 -> DefaultItem.value
            28 -> -1
            else -> {
                val list = value as List<*>
                ListScrollState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
        }
    }
}
