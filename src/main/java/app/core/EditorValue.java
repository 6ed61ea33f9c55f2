package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * The state of an editable text field: its text, the selection and the range still being
 * composed by the input method. A selection is a packed text range, with the start in the high 32
 * bits and the end in the low 32 bits. Values are immutable; copy makes a changed one.
 */
public final class EditorValue {
    public final AnnotatedText annotatedText;
    public final long selection;
    public final Position composition;

    /**
     * Both ends of the selection are clamped into 0 to the text length, so a selection past the
     * end of a shorter text lands on its end. The composition is kept as given.
     */
    public EditorValue(AnnotatedText annotatedText, long selection, Position composition) {
        this.annotatedText = annotatedText;
        int length = annotatedText.text.length();
        int start = Math.max(0, Math.min((int) (selection >> 32), length));
        int end = Math.max(0, Math.min((int) selection, length));
        this.selection = ((long) start << 32) | ((long) end & 0xffffffffL);
        this.composition = composition;
    }

    /**
     * Returns a new value that takes each part from the arguments unless its bit in mask is set:
     * 0x1 keeps the old text and 0x2 the old selection. The composition is always the old one
     * (bit 0x4), because no caller passes a new one.
     */
    public static EditorValue copy(EditorValue value, AnnotatedText annotatedText, long selection, int mask) {
        AnnotatedText text = (mask & 1) != 0 ? value.annotatedText : annotatedText;
        long range = (mask & 2) != 0 ? value.selection : selection;
        return new EditorValue(text, range, value.composition);
    }

    /**
     * Two values are equal when their selections, compositions and texts are all equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditorValue)) {
            return false;
        }
        EditorValue value = (EditorValue) other;
        return this.selection == value.selection && Intrinsics.areEqual(this.composition, value.composition)
                && Intrinsics.areEqual(this.annotatedText, value.annotatedText);
    }

    @Override
    public final int hashCode() {
        int hash = this.annotatedText.hashCode() * 31 + Long.hashCode(this.selection);
        return hash * 31 + (this.composition != null ? this.composition.hashCode() : 0);
    }
}
