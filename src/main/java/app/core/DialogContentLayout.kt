@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.material3.AlertDialogFlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * material3's alert-dialog body and its buttons row, for the Java copy of the dialog's content
 * lambda (AlertDialogContent) and its buttons lambda (SlotPairContent). Both library composables
 * are internal with mangled names, and the slots arrive as the composer's own lambdas, so Java
 * can't call them directly.
 */
object DialogContentLayout {
    /**
     * The dialog body: icon, title and text above the buttons, on a surface of [shape] and
     * [containerColor] raised by [tonalElevation], each slot in its content colour. A null
     * [modifier] stands for no modifier, as the library's default. It is the same material3 content
     * that the obfuscated [B3.a] gives, so it hands on to that.
     */
    @JvmStatic
    @JvmName("render")
    @Composable
    fun render(
        buttons: ComposableLambda,
        modifier: Modifier?,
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
        B3.a(
            buttons, modifier ?: Modifier, icon, title, text, shape, containerColor, tonalElevation,
            buttonContentColor, iconContentColor, titleContentColor, textContentColor,
        )
    }

    /**
     * The dialog's buttons: the dismiss button, when there is one, then the confirm button, in a
     * row that wraps onto further rows when they don't fit, spaced as the library spaces them.
     */
    @JvmStatic
    @Composable
    fun buttonsRow(dismissButton: ComposableLambda?, confirmButton: ComposableLambda) {
        AlertDialogFlowRow(mainAxisSpacing = mainAxisSpacing, crossAxisSpacing = crossAxisSpacing) {
            dismissButton?.invoke(currentComposer, 0)
            confirmButton.invoke(currentComposer, 0)
        }
    }

    /**
     * The library's button spacings are private constants of its AlertDialog file; they are read
     * once, by reflection, so the row keeps the library's own values.
     */
    private val mainAxisSpacing: Dp by lazy { Dp(spacing("ButtonsMainAxisSpacing")) }
    private val crossAxisSpacing: Dp by lazy { Dp(spacing("ButtonsCrossAxisSpacing")) }

    private fun spacing(name: String): Float =
        Class.forName("androidx.compose.material3.AlertDialogKt").getDeclaredField(name)
            .apply { isAccessible = true }
            .getFloat(null)
}
