/*
 * Builds a SelectionTask for the text field selection manager and passes it, with the listener, to
 * DelayHelper.awaitEvents, suspending until that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

internal class LayoutTask(
    private val listener: SessionListener,
    private val target: TextFieldSelectionManager,
) {
    suspend operator fun invoke() {
        val task = SelectionTask(target, 1)
        DelayHelper.awaitEvents(listener, null, task, 7)
    }
}
