package app.core

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

/**
 * Constraints helpers for the Java measure code, which holds Constraints as the packed long the
 * value class wraps. Java can't call the Constraints functions whose names the value class
 * mangles, so each one forwards to the Compose function of the same meaning.
 */
@Suppress("ClassName")
object yq {
    /** Constraints with the given bounds, as Constraints(minWidth, maxWidth, minHeight, maxHeight). */
    @JvmStatic
    @JvmName("a")
    fun a(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)

    /**
     * Constraints with the given bounds, which the caller has already checked as non-negative; the
     * same as [a].
     */
    @JvmStatic
    @JvmName("h")
    fun h(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)

    /** [constraints] with [horizontal] and [vertical] added to its bounds, as Constraints.offset. */
    @JvmStatic
    @JvmName("i")
    fun i(horizontal: Int, vertical: Int, constraints: Constraints): Constraints =
        constraints.offset(horizontal, vertical)

    /** [width] limited to the width bounds of [constraints]. */
    @JvmStatic
    @JvmName("g")
    fun g(width: Int, constraints: Constraints): Int = constraints.constrainWidth(width)

    /** [height] limited to the height bounds of [constraints]. */
    @JvmStatic
    @JvmName("f")
    fun f(height: Int, constraints: Constraints): Int = constraints.constrainHeight(height)
}
