@file:JvmName("TextLayouts")

package app.core

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Shows [text] in [style] through the foundation BasicText. Java can't call BasicText, whose name
 * the TextOverflow value class mangles, so [overflow] comes as TextOverflow's int (1 clip,
 * 2 ellipsis, 3 visible, 4 start ellipsis, 5 middle ellipsis); any other int clips.
 *
 * Not restartable: the Java Text that calls it restarts and skips on its own arguments.
 */
@Composable
@NonRestartableComposable
fun basicText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
) {
    BasicText(
        text = text,
        modifier = modifier,
        style = style,
        overflow = textOverflow(overflow),
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
    )
}

/** The TextOverflow whose int is [value], or Clip for any other int. */
private fun textOverflow(value: Int): TextOverflow =
    listOf(
        TextOverflow.Clip,
        TextOverflow.Ellipsis,
        TextOverflow.Visible,
        TextOverflow.StartEllipsis,
        TextOverflow.MiddleEllipsis,
    ).firstOrNull { it.hashCode() == value } ?: TextOverflow.Clip
