@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.material3.AlertDialogContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * The material3 alert dialog's content (buttons, icon, title and text on a surface of the given
 * shape, colour and elevation) under the obfuscated name the copied restart lambda uses:
 * ShaderBrushParams calls B3.a again with the same arguments when the content recomposes. It
 * hands them to material3's own (internal) AlertDialogContent. The copy holds the four slots as
 * composable lambdas (ComposableLambda); each is one composable function of no arguments.
 */
object B3 {
    @JvmStatic
    @JvmName("a")
    @Composable
    fun a(
        buttons: ComposableLambda,
        modifier: Modifier,
        icon: ComposableLambda?,
        title: ComposableLambda?,
        text: ComposableLambda?,
        shape: Shape,
        containerColor: Color,
        tonalElevation: Dp,
        buttonContentColor: Color,
        iconContentColor: Color,
        titleContentColor: Color,
        textContentColor: Color,
    ) {
        AlertDialogContent(
            buttons = buttons as @Composable () -> kotlin.Unit,
            modifier = modifier,
            icon = icon as (@Composable () -> kotlin.Unit)?,
            title = title as (@Composable () -> kotlin.Unit)?,
            text = text as (@Composable () -> kotlin.Unit)?,
            shape = shape,
            containerColor = containerColor,
            tonalElevation = tonalElevation,
            buttonContentColor = buttonContentColor,
            iconContentColor = iconContentColor,
            titleContentColor = titleContentColor,
            textContentColor = textContentColor,
        )
    }
}
