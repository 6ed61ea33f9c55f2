package app.core;

import java.util.List;

/**
 * A text with optional styled spans, as the copied text-field code keeps it. The text is never
 * null. A text made from a plain string has no spans: spans is null rather than an empty list.
 */
public final class AnnotatedText {
    public final String text;
    public final List spans;

    public AnnotatedText(String text) {
        this.text = text;
        this.spans = null;
    }

    /**
     * Two texts are equal when their strings and their spans are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnotatedText)) {
            return false;
        }
        AnnotatedText value = (AnnotatedText) other;
        return this.text.equals(value.text) && (this.spans == null ? value.spans == null : this.spans.equals(value.spans));
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode() * 31 + (this.spans != null ? this.spans.hashCode() : 0);
    }

    /**
     * A text prints as its plain string.
     */
    @Override
    public final String toString() {
        return this.text;
    }
}
