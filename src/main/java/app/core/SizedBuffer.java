package app.core;

public final class SizedBuffer extends BaseBuffer {

    /**
     * The constructor does not set this public, mutable field, so it starts at 0.
     */
    public long timestamp;

    public SizedBuffer(int initialCapacity) {
        super(initialCapacity);
    }

}
