package app.core

import androidx.compose.ui.unit.Dp

/**
 * Gives Java a boxed [Dp]. Kotlin passes a non-null Dp as a bare float, and the library's boxing
 * method has a name Java cannot call, so Java code that needs the Dp object itself (to compare two
 * sizes, or to pass one where any object is taken) gets it here.
 */
object DpBridge {
    /** The Dp object for [value] dp; the nullable return type keeps it boxed on the JVM. */
    @JvmStatic
    fun box(value: Float): Dp? = Dp(value)
}
