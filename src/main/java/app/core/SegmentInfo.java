/*
 * Mutable holder of a start offset and a PointerInputChange, extending ArraysKt.
 */
package app.core;
import kotlin.collections.ArraysKt;

public final class SegmentInfo extends ArraysKt {
    public long startOffset;
    public PointerInputChange config;
}
