/*
 * Handles the drag gesture on one selection handle of a TextFieldSelectionManager, chosen by
 * isStartHandle. onStart anchors the drag at the handle's current position and clears the
 * accumulated delta. onDrag adds each delta and asks the manager to move the selection. onStop and
 * onUp clear the selection region and update the selection, while onDown and onCancel do nothing.
 */
package app.core;
import androidx.compose.ui.text.android.TextLayout;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.Offset;

public final class TextSelectionCallback implements CoroutineScope4 {
    public final TextFieldSelectionManager owner;
    /**
     * true drives the start handle and false the end handle, both in the handle state set by
     * onStart and in the updateDrag call.
     */
    public final boolean isStartHandle;

    public TextSelectionCallback(TextFieldSelectionManager owner, boolean isStartHandle) {
        this.owner = owner;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public final void onStop() {
        TextFieldSelectionManager selectionManager = this.owner;
        TextFieldSelectionManager.setSelectionRegionStart(selectionManager, null);
        TextFieldSelectionManager.setSelectionRegionEnd(selectionManager, null);
        // onUp runs the same steps, so either way a drag ends, the manager is left in the same
        // state.
        selectionManager.updateSelection(true);
    }

    @Override
    public final void onUp() {
        TextFieldSelectionManager selectionManager = this.owner;
        TextFieldSelectionManager.setSelectionRegionStart(selectionManager, null);
        TextFieldSelectionManager.setSelectionRegionEnd(selectionManager, null);
        selectionManager.updateSelection(true);
    }

    @Override
    public final void onStart() {
        boolean isStartHandle = this.isStartHandle;
        SelectionHandle selectionHandle = isStartHandle ? SelectionHandle.SelectionStart : SelectionHandle.SelectionEnd;
        TextFieldSelectionManager selectionManager = this.owner;
        selectionManager.handle.setValue(selectionHandle);
        long position = OffsetKt.toOffset(selectionManager.selectionOffset(isStartHandle));
        LegacyTextFieldState screenStateHolder = selectionManager.getState$foundation_release();
        // Without a field state or a layout result only the handle is set; dragOffset, dragDelta
        // and anchorIndex keep their earlier values.
        if (screenStateHolder != null) {
            TextLayout currentMap = screenStateHolder.getLayoutResult();
            if (currentMap != null) {
                long offsetForPosition = selectionManager.dragOffset = currentMap.getOffsetForPosition(position);
                Offset durationHolder = Offsets.offsetOf(offsetForPosition);
                selectionManager.dragState.setValue(durationHolder);
                // This is the only place dragDelta is reset, so onDrag has to follow an onStart;
                // otherwise it adds onto the previous gesture's total.
                selectionManager.dragDelta = 0L;
                selectionManager.anchorIndex = -1;
                LegacyTextFieldState screenStateHolder2 = selectionManager.getState$foundation_release();
                if (screenStateHolder2 != null) {
                    screenStateHolder2.setInTouchMode(true);
                }
                selectionManager.updateSelection(false);
            }
        }
    }

    @Override
    public final void onDrag(long delta) {
        TextFieldSelectionManager selectionManager = this.owner;
        long dragDelta = selectionManager.dragDelta = Offsets.plusOffsets(selectionManager.dragDelta, delta);
        // The published position is the anchor from onStart combined with all deltas so far, not
        // just the latest delta.
        long position = Offsets.plusOffsets(selectionManager.dragOffset, dragDelta);
        Offset durationHolder = Offsets.offsetOf(position);
        selectionManager.dragState.setValue(durationHolder);
        EditorValue editorValue = selectionManager.getValue$foundation_release();
        Offset currentOffset = selectionManager.currentOffset();
        // currentOffset must be non-null here; a null throws NullPointerException before any drag
        // update.
        Intrinsics.checkNotNull(currentOffset);
        TextFieldSelectionManager.updateDrag(selectionManager, editorValue, currentOffset.getPackedValue(), false, this.isStartHandle, UiConstants.TYPE_9, true, new DragSource(9));
        selectionManager.updateSelection(false);
    }

    @Override
    public final void onDown(long position, CodecTypeFilter codecTypeFilter) {
    }

    @Override
    public final void onCancel() {
    }
}
