@file:JvmName("ContentStyles")

package app.core

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import kotlin.Unit

/**
 * Runs [content] with the packed Color value [contentColor] as the content colour and
 * [textStyle] merged onto the surrounding text style, as the dialog slots expect. Java can't
 * call the library's own helper, whose name the Color value class mangles.
 */
@Composable
fun provideContentStyle(contentColor: Long, textStyle: TextStyle, content: @Composable () -> Unit) {
    val mergedStyle = LocalTextStyle.current.merge(textStyle)
    CompositionLocalProvider(
        LocalContentColor provides Color(contentColor.toULong()),
        LocalTextStyle provides mergedStyle,
        content = content
    )
}
