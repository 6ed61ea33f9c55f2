/*
 * Text edit command that sets an editing buffer's selection from a start and end index. applyTo
 * clamps both indices into the buffer and passes them smaller first; equality and hashing use the
 * raw, unclamped indices.
 */
package app.core;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;
import kotlin.ranges.RangesKt;

public final class SetSelectionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyTo(EditingBuffer editBuffer) {
        // Out-of-range indices are tolerated: with length 5, start 7 and end -2 clamp to 5 and 0,
        // and the swap below selects 0 to 5.
        int clampedStart = RangesKt.coerceIn(this.start, 0, editBuffer.getLength$ui_text());
        int clampedEnd = RangesKt.coerceIn(this.end, 0, editBuffer.getLength$ui_text());
        // Equal values fall to the else branch and give a collapsed cursor at that index.
        if (clampedStart < clampedEnd) {
            editBuffer.setSelection$ui_text(clampedStart, clampedEnd);
        } else {
            editBuffer.setSelection$ui_text(clampedEnd, clampedStart);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
        return this.start == setSelectionCommand.start && this.end == setSelectionCommand.end;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal commands hash equally; start 2 and end 5 give
        // 67.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return StringFormat.appendAndClose(new StringBuilder("SetSelectionCommand(start=").append(this.start).append(", end="), this.end, ')');
    }
}
