package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Shared drawing helpers the Java draw blocks call under this name. Java can't call the
 * library's outline drawing in its Kotlin form, whose name the Color value class mangles, so it
 * is reached from here. Colors arrive packed in a long, as Color keeps them.
 */
object bR {

    /**
     * Fills [outline] with the packed [color] in [scope], with the default alpha, fill style, no
     * color filter and the default blend mode.
     */
    @JvmStatic
    fun j(scope: DrawScope, outline: Outline, color: Long) {
        scope.drawOutline(outline, Color(color.toULong()))
    }
}
