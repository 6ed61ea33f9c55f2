package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

/**
 * The colour a [FetchConfig] (the material3 ripple factory) hands to its ripple node: the factory's
 * own fixed colour, packed in [FetchConfig.sizeBytes]. [kind] is the case of the shared lambda the
 * factory names (1); every case gives that colour.
 */
class RippleColorProducer(private val config: FetchConfig, private val kind: Int) : ColorProducer {
    override fun invoke(): Color = Color(config.sizeBytes.toULong())
}
