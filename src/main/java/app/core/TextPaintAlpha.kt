@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.text.TextPaint
import androidx.compose.ui.text.platform.setAlpha

/**
 * Sets [paint]'s alpha from [alpha] in 0..1 (clamped, scaled to 0..255 and rounded), as Compose
 * text does for span opacity; a NaN alpha leaves the paint unchanged.
 */
internal fun applyAlpha(paint: TextPaint, alpha: Float) {
    paint.setAlpha(alpha)
}
