@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.core

import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.ui.text.TextRange

/**
 * The boundary around an offset of a selectable text (a paragraph or a word), as MediaDisplayUtil's
 * kinds find it. It is the app's own form of Compose foundation's selection boundary function,
 * which is package-private in the library, so a class of this package can't implement that one.
 */
interface BoundaryFunction {
    /** The range of the boundary that holds [position] in this selectable's text. */
    fun SelectableInfo.getBoundary(position: Int): TextRange
}
