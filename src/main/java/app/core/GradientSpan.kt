/*
 * Text span that paints characters with a gradient shader at a given opacity. The shader depends
 * on a Compose-observed size through derived state, so it is rebuilt only when that size changes.
 */
package app.core

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ShaderBrush

internal class GradientSpan(val gradient: ShaderBrush, val opacity: Float) : CharacterStyle(), UpdateAppearance {
    var size by mutableStateOf(Size.Unspecified)
    override fun updateDrawState(tp: TextPaint) {
        applyAlpha(tp, opacity)
        tp.setShader(shader)
    }

    val shader: Shader? by derivedStateOf {
        // There is no shader until the size is set and non-empty, so setShader(null) leaves the
        // text drawn with the plain paint color.
        if (size.isUnspecified || size.isEmpty()) null else gradient.createShader(size)
    }
}
