package app.core

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * Gives Java the font of a font resource. The library's `Font(resId, weight)` takes value-class
 * parameters with defaults, so its JVM name is one Java cannot call.
 */
object ResourceFonts {
    /** The normal-style font in resource [resId] for [weight], loaded blocking like the library default. */
    @JvmStatic
    fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
