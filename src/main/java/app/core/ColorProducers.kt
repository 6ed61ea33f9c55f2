package app.core

import androidx.compose.ui.graphics.ColorProducer

/**
 * Reads a ColorProducer from Java, which can't call its invoke in the Kotlin form the Color value
 * class mangles. The color comes back packed in a long, as Color keeps it.
 */
object ColorProducers {

    /** The color [producer] gives now. */
    @JvmStatic
    fun colorOf(producer: ColorProducer): Long = producer().value.toLong()
}
