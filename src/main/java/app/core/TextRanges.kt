@file:JvmName("TextRanges")

package app.core

import androidx.compose.ui.text.TextRange

/*
 * TextRange helpers for the Java code, which holds a text range as the packed long that TextRange
 * wraps: the start in the high 32 bits and the end in the low 32 bits. Java can't call TextRange's
 * constructor or its getters, whose names the value class mangles.
 */

/** The boxed TextRange of a packed text range long. */
fun textRangeOf(packed: Long): TextRange? = TextRange((packed shr 32).toInt(), packed.toInt())

/** The packed long of the boxed [range], as the Java code holds it. */
@JvmName("packedTextRange")
fun packedTextRange(range: TextRange?): Long = BrowserUtils.packTextRange(range!!.start, range.end)

/** The larger end of the packed text range [packed], as TextRange.max gives. */
fun textRangeMax(packed: Long): Int = maxOf((packed shr 32).toInt(), packed.toInt())
