package app.core

import androidx.compose.ui.graphics.Color

/**
 * A colour held as its packed value, the form the Java code passes colours in. It is the app's
 * holder, not a boxed Compose Color: a composition local that expects a Color can't take it.
 */
class ColorValue(@JvmField val value: Long) {
    companion object {
        /** Opaque white, packed. */
        @JvmField
        val white: Long = Color.White.value.toLong()

        /** Opaque black, packed. */
        @JvmField
        val black: Long = Color.Black.value.toLong()

        /** Opaque white, packed (the same value as [white]). */
        @JvmField
        val WHITE: Long = Color.White.value.toLong()

        /** The red channel of the packed colour [color], from 0 to 1. */
        @JvmStatic
        fun red(color: Long): Float = Color(color.toULong()).red

        /** The green channel of the packed colour [color], from 0 to 1. */
        @JvmStatic
        fun green(color: Long): Float = Color(color.toULong()).green

        /** The blue channel of the packed colour [color], from 0 to 1. */
        @JvmStatic
        fun blue(color: Long): Float = Color(color.toULong()).blue
    }
}
