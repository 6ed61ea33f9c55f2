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

        /**
         * Compose's stability flags of the colour class (its `$stable`: 0, stable). FetchConfig's
         * hashCode reads it before it hashes a colour, as compiled library code does to make sure
         * the colour class is initialised; the hash does not use the value.
         */
        @JvmField
        val hashSeed: Int = 0

        /** Whether the packed colours [a] and [b] are the same colour (Compose's Color equality). */
        @JvmStatic
        fun equalLongs(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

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
