@file:JvmName("TextStyles")

package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/*
 * Java can't call TextStyle's constructor, copy, merge or color getter in their Kotlin form: the
 * Color and TextUnit value classes mangle their names and the defaults sit behind a synthetic
 * overload. These functions take colors and text units as the packed longs the Java composables
 * pass around, and a default mask whose set bits mark the arguments left at their defaults, with
 * the bit numbers of TextStyle's own parameter list (0 color, 1 fontSize, 2 fontWeight,
 * 5 fontFamily, 7 letterSpacing, 12 textDecoration, 15 textAlign, 17 lineHeight).
 */

/** Builds a TextStyle from the arguments whose bit in [defaultMask] is clear; the rest keep TextStyle's defaults. */
fun create(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textAlign: Int,
    lineHeight: Long,
    defaultMask: Int,
): TextStyle = TextStyle(
    color = if (defaultMask and 1 == 0) Color(color.toULong()) else Color.Unspecified,
    fontSize = if (defaultMask and 2 == 0) textUnit(fontSize) else TextUnit.Unspecified,
    fontWeight = if (defaultMask and 4 == 0) fontWeight else null,
    fontFamily = if (defaultMask and 32 == 0) fontFamily else null,
    letterSpacing = if (defaultMask and 128 == 0) textUnit(letterSpacing) else TextUnit.Unspecified,
    textAlign = if (defaultMask and 32768 == 0) textAlign(textAlign) else TextAlign.Unspecified,
    lineHeight = if (defaultMask and 131072 == 0) textUnit(lineHeight) else TextUnit.Unspecified,
)

/**
 * Returns [style] with the arguments whose bit in [defaultMask] is clear merged over it. As with
 * TextStyle.merge, an unspecified color or text unit and a null weight or family keep the style's
 * own value. [textDecoration] is a TextDecoration mask (1 underline, 2 line-through); 0 keeps the
 * style's own decoration.
 */
fun copy(
    style: TextStyle,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: Int,
    lineHeight: Long,
    defaultMask: Int,
): TextStyle = style.merge(
    color = if (defaultMask and 1 == 0) Color(color.toULong()) else Color.Unspecified,
    fontSize = if (defaultMask and 2 == 0) textUnit(fontSize) else TextUnit.Unspecified,
    fontWeight = if (defaultMask and 4 == 0) fontWeight else null,
    fontFamily = if (defaultMask and 32 == 0) fontFamily else null,
    letterSpacing = if (defaultMask and 128 == 0) textUnit(letterSpacing) else TextUnit.Unspecified,
    textDecoration = if (defaultMask and 4096 == 0 && textDecoration != 0) textDecoration(textDecoration) else null,
    lineHeight = if (defaultMask and 131072 == 0) textUnit(lineHeight) else TextUnit.Unspecified,
)

/** The color of [style] as a packed color long; 16 stands for an unspecified color. */
fun getColor(style: TextStyle): Long = style.color.value.toLong()

/** Unpacks a TextUnit long: the unit type sits in bits 32 to 39 (1 sp, 2 em), the value's float bits in the low half. */
private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** The TextAlign whose packed int is [value], or Unspecified for any other int. */
private fun textAlign(value: Int): TextAlign =
    TextAlign.values().firstOrNull { it.hashCode() == value } ?: TextAlign.Unspecified

/** The TextDecoration of mask [value]: 1 underline, 2 line-through, 3 both. */
private fun textDecoration(value: Int): TextDecoration = TextDecoration.combine(
    listOfNotNull(
        if (value and 1 != 0) TextDecoration.Underline else null,
        if (value and 2 != 0) TextDecoration.LineThrough else null,
    )
)
