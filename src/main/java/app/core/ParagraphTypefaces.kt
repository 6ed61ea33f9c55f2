@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import java.lang.reflect.Field

/**
 * Resolves a font with the style and synthesis given as their Int values, the form compiled
 * callers pass them in; the result is the resolver's state of the typeface.
 */
fun FontFamily.Resolver.resolve(
    fontFamily: FontFamily?,
    fontWeight: FontWeight,
    fontStyle: Int,
    fontSynthesis: Int,
): State<Any> = resolve(fontFamily, fontWeight, FontStyle(fontStyle), FontSynthesis(fontSynthesis))

private val resolvedTypefacesField: Field by lazy {
    AndroidParagraphIntrinsics::class.java.getDeclaredField("resolvedTypefaces").apply { isAccessible = true }
}

/**
 * The head of the list of font results a paragraph's intrinsics keep to learn when a font that
 * was still loading has changed. The library keeps it private, so it is reached by reflection,
 * with the field looked up once, on first use.
 */
@Suppress("EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")
internal var AndroidParagraphIntrinsics.typefaceTracker: TypefaceDirtyTrackerLinkedList?
    get() = resolvedTypefacesField.get(this) as TypefaceDirtyTrackerLinkedList?
    set(value) = resolvedTypefacesField.set(this, value)
