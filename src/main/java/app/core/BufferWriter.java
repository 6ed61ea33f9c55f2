package app.core;

/**
 * A growable array being filled, the base of ByteArrayWriter: how much is written, room for more,
 * and the finished array, trimmed to what was written.
 */
public abstract class BufferWriter {
    /** Returns the finished array, trimmed to length(). */
    public abstract Object build();

    /** Makes room for at least requiredCapacity elements. */
    public abstract void ensureCapacity(int requiredCapacity);

    /** The number of elements written so far. */
    public abstract int length();
}
