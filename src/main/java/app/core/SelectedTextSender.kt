/*
 * Waits until the selection manager is ready, then sends its selected text and packed range to the
 * sync source, running on that source's context. It returns early if there is no selection info or
 * no sync source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlinx.coroutines.withContext

internal class SelectedTextSender(private val selection: TextFieldSelectionManager) {

    suspend fun send() {
        selection.awaitReady()
        val selectionInfo = selection.selectionInfo() ?: return
        val (text, rangePacked) = selectionInfo

        val source = selection.syncSource ?: return
        // Nothing is sent when the text is empty or the range is collapsed.
        val isNotEmpty = text.isNotEmpty() && rangePacked.isNotCollapsed
        if (isNotEmpty) {
            withContext(source.context) {
                source.sync(text, rangePacked)
            }
        }
    }
}
