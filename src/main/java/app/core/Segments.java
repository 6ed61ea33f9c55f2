package app.core;

/**
 * Segments that CallbackDispatcher kind 16 turns into text.
 */
public final class Segments {
    /** One segment; it carries nothing beyond its identity. */
    public static final class Segment {
    }

    /** The text of a segment: its own toString. */
    public static String describe(Segment segment) {
        return String.valueOf(segment);
    }
}
