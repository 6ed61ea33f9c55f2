/*
 * Drag callbacks for the cursor handle of a text field selection manager. onDragBegin anchors the
 * drag at the cursor handle's laid-out position and hides the handles. Each onDragMove adds its
 * delta to the running offset and maps anchor plus offset to a text offset; when that moves the
 * collapsed cursor, it emits a new value and records the selection. onDragStart and onDragEnd
 * clear the manager's drag state and anchor, and both cancel callbacks do nothing.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class DragGestureListener implements CoroutineScope4 {
    public final TextFieldSelectionManager owner;

    public DragGestureListener(TextFieldSelectionManager selectionManager) {
        owner = selectionManager;
    }

    @Override
    public final void onDragStart() {
        TextFieldSelectionManager manager = owner;
        TextFieldSelectionManager.setDragState(manager, null);
        TextFieldSelectionManager.setDragAnchor(manager, null);
    }

    @Override
    public final void onDragEnd() {
        TextFieldSelectionManager manager = owner;
        TextFieldSelectionManager.setDragState(manager, null);
        TextFieldSelectionManager.setDragAnchor(manager, null);
    }

    @Override
    public final void onDragCancel() {
    }

    @Override
    public final void onDragMove(long j) {
        TextFieldSelectionManager manager = owner;
        // Deltas are summed, so the position is always anchor plus total movement: anchor (100,
        // 20) with moves (5, 0) and (7, 0) gives (112, 20).
        manager.dragOffset = Offsets.plusOffsets(manager.dragOffset, j);
        LegacyTextFieldState screenState = manager.getState$foundation_release();
        if (screenState != null) {
            TextMap textMap = screenState.getLayoutResult();
            if (textMap != null) {
                long dragPosition = Offsets.plusOffsets(manager.anchorOffset, manager.dragOffset);
                manager.dragPosition.setValue(Offsets.offsetOf(dragPosition));
                OffsetSource fontSource = manager.getOffsetMapping$foundation_release();
                Offset current = manager.currentDragOffset();
                // Throws if the manager reports no drag offset at this point.
                Intrinsics.checkNotNull(current);
                int offset = fontSource.toOffset(textMap.offsetForPosition(current.getPackedValue(), true));
                // Start and end are the same, so the new selection is a collapsed cursor at that
                // offset.
                long l = BrowserUtils.packTextRange(offset, offset);
                // only report a change when the collapsed selection actually moved
                if (!Position.isSame(l, manager.getValue$foundation_release().selection)) {
                    LegacyTextFieldState screenState2 = manager.getState$foundation_release();
                    // Haptic feedback is skipped only when a state exists and is not in touch
                    // mode.
                    if (screenState2 == null || screenState2.isInTouchMode()) {
                        HapticHandle hapticFeedback = manager.getHapticFeedBack();
                        if (hapticFeedback != null) {
                            ((PlatformHaptics) hapticFeedback).perform(9);
                        }
                    }
                    manager.getOnValueChange$foundation_release().invoke(TextFieldSelectionManager.withOffset(manager.getValue$foundation_release().getAnnotatedString(), l));
                    // Stored so the next move compares against this cursor.
                    manager.selection = new Position(l);
                }
            }
        }
    }

    @Override
    public final void onDragBegin(final long down, ListenerTuple event) {
        TextFieldSelectionManager manager = owner;
        long handleOffset = OffsetUtils.toOffset(manager.handlePosition(true));
        LegacyTextFieldState screenState = manager.getState$foundation_release();
        if (screenState != null) {
            TextMap textMap = screenState.getLayoutResult();
            if (textMap != null) {
                long anchor = manager.anchorOffset = textMap.positionAt(handleOffset);
                manager.dragPosition.setValue(Offsets.offsetOf(anchor));
                // Resetting the offset here makes onDragMove start from the new anchor; a move
                // with no earlier begin uses whatever anchor and offset were left over.
                manager.dragOffset = 0L;
                manager.handleType.setValue(HandleType.Cursor);
                manager.setHandlesVisible(false);
            }
        }
    }

    @Override
    public final void onCancel() {
    }
}
