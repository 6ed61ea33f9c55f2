package app.core

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import kotlin.Unit

/**
 * Bridge for material3's private text-field `Decoration(contentColor, content)`: runs [content]
 * with [color] provided as the local content colour, as the decoration box does for its slots.
 */
object TextFieldDecoration {
    @JvmStatic
    @JvmName("decorate")
    @Composable
    fun decorate(color: Color, content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalContentColor provides color, content = content)
    }
}
