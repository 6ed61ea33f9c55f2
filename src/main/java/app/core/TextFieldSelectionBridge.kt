@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Bridge for the members of foundation's text field selection that Java cannot call: they take or
 * give inline values (Offset, TextRange), so their compiled names are mangled, and one is
 * internal. Used by TaskRunner's default kind (the magnifier position) and SwitchFunction2 kind 3
 * (a drag step of a text handle). The manager and the layout
 * proxy are foundation-internal classes, so they are taken as Any; [currentDragPosition] wants a
 * TextFieldSelectionManager and [translateDecorationToInner] a TextLayoutResultProxy.
 */
object TextFieldSelectionBridge {
    /** Where the finger is while a selection handle or the cursor is dragged, or null when none is. */
    @JvmStatic
    @JvmName("currentDragPosition")
    fun currentDragPosition(manager: Any): Offset? = (manager as TextFieldSelectionManager).currentDragPosition

    /** The selection of [value] packed as the library packs a TextRange: start high, end low. */
    @JvmStatic
    fun packedSelection(value: TextFieldValue): Long =
        (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xFFFFFFFFL)

    /** [packedOffset] (a packed Offset in the decoration box) moved into the inner text field, packed. */
    @JvmStatic
    fun translateDecorationToInner(proxy: Any, packedOffset: Long): Long =
        (proxy as TextLayoutResultProxy).translateDecorationToInnerCoordinates(Offset(packedOffset)).packedValue

    /**
     * Passes one drag step, [packedDelta] (a packed Offset), to a text drag observer (foundation's
     * TextDragObserver, taken as Any as the interface is internal).
     */
    @JvmStatic
    fun onDrag(observer: Any, packedDelta: Long) {
        (observer as TextDragObserver).onDrag(Offset(packedDelta))
    }
}
