@file:JvmName("FontSyntheses")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.synthesizeTypeface

/**
 * Applies the packed FontSynthesis [synthesis] to the loaded [typeface] of [font], faking bold
 * or italic where the request for [weight] and the packed FontStyle [style] asks for more than
 * the font has. Java can't call the library's function, whose name the value classes mangle.
 */
fun synthesizeTypeface(synthesis: Int, typeface: Any, font: Font, weight: FontWeight, style: Int): Any =
    FontSynthesis(synthesis).synthesizeTypeface(typeface, font, weight, FontStyle(style))
