package app.core;

/**
 * One mouse-wheel scroll sample: position is the scroll delta as a packed offset (x in the high
 * 32 bits, y in the low 32 bits, both float bits), timeMillis the event time, and
 * applyImmediately whether the delta is to be applied without animation.
 */
public final class DragSample {
    public final long position;
    public final long timeMillis;
    public final boolean applyImmediately;

    public DragSample(long position, long timeMillis, boolean applyImmediately) {
        this.position = position;
        this.timeMillis = timeMillis;
        this.applyImmediately = applyImmediately;
    }

    /**
     * The two samples as one: the deltas are added per axis, the later time is kept, and the sum
     * is applied immediately when either part is. For example (10, 0) at 100 and (5, 2) at 120
     * give (15, 2) at 120.
     */
    public final DragSample combine(DragSample other) {
        float x = Float.intBitsToFloat((int) (this.position >> 32)) + Float.intBitsToFloat((int) (other.position >> 32));
        float y = Float.intBitsToFloat((int) (this.position & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (other.position & 0xFFFFFFFFL));
        long packed = ((long) Float.floatToRawIntBits(x) << 32) | ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
        return new DragSample(packed, Math.max(this.timeMillis, other.timeMillis), this.applyImmediately || other.applyImmediately);
    }
}
