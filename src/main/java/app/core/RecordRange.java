/*
 * Immutable pairing of a caption with a start and end offset, stored as given without checks.
 */
package app.core;

public final class RecordRange {
    public final CaptionData caption;
    public final long startOffset;
    public final long endOffset;

    public RecordRange(CaptionData caption, long startOffset, long endOffset) {
        this.caption = caption;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
