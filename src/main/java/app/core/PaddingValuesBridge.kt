package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Lets Java build and read [PaddingValues] with plain dp floats. The library's own factory and
 * getters take and return Dp, whose JVM names are mangled and cannot be called from Java.
 */
object PaddingValuesBridge {
    /** Padding of [start], [top], [end] and [bottom] dp. */
    @JvmStatic
    fun of(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /** The left padding in dp for [layoutDirection] (start in left-to-right, end in right-to-left). */
    @JvmStatic
    fun left(padding: PaddingValues, layoutDirection: LayoutDirection): Float =
        padding.calculateLeftPadding(layoutDirection).value

    /** The top padding in dp. */
    @JvmStatic
    fun top(padding: PaddingValues): Float = padding.calculateTopPadding().value

    /** The right padding in dp for [layoutDirection] (end in left-to-right, start in right-to-left). */
    @JvmStatic
    fun right(padding: PaddingValues, layoutDirection: LayoutDirection): Float =
        padding.calculateRightPadding(layoutDirection).value

    /** The bottom padding in dp. */
    @JvmStatic
    fun bottom(padding: PaddingValues): Float = padding.calculateBottomPadding().value
}
