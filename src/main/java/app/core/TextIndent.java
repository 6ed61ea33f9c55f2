/*
 * Immutable value pairing the indent of the first line with the indent of every later line. Each
 * indent is a packed TextUnit long, compared, hashed and printed through TextUnit helpers.
 */
package app.core;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextIndent {
    /**
     * The default indent is 0 sp for both lines.
     */
    public static final TextIndent DEFAULT = new TextIndent(TextUnitKt.getSp(0), TextUnitKt.getSp(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextIndent) {
            TextIndent textIndent = (TextIndent) obj;
            return TextUnit.equalsImpl(this.firstLine, textIndent.firstLine) && TextUnit.equalsImpl(this.restLine, textIndent.restLine);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the first-line hash plus the rest-line hash, consistent with equals
        // comparing both fields.
        return TextUnit.hashCodeImpl(this.restLine) + (TextUnit.hashCodeImpl(this.firstLine) * 31);
    }

    @Override
    public String toString() {
        return "TextIndent(firstLine=" + ((Object) TextUnit.toStringImpl(this.firstLine)) + ", restLine=" + ((Object) TextUnit.toStringImpl(this.restLine)) + ')';
    }
}
