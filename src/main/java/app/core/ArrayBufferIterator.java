/*
 * Iterates an Object array in both directions, while IndexIterator keeps the cursor position and
 * the bounds checks.
 */
package app.core;

import java.util.NoSuchElementException;

public final class ArrayBufferIterator extends IndexIterator {
    public static final int $stable = 8;
    private final Object[] buffer;

    public ArrayBufferIterator(Object[] buffer, int index, int size) {
        super(index, size);
        this.buffer = buffer;
    }

    @Override
    public Object next() {
        if (hasNext()) {
            Object[] buffer = this.buffer;
            int index = getIndex();
            // The old index is read before advancing, so at index 2 this returns buffer[2] and
            // leaves the cursor at 3.
            setIndex(index + 1);
            return buffer[index];
        }
        throw new NoSuchElementException();
    }

    @Override
    public Object previous() {
        if (hasPrevious()) {
            Object[] buffer = this.buffer;
            // Steps back before reading, so right after that next, previous returns buffer[2]
            // again and leaves the cursor at 2.
            setIndex(getIndex() - 1);
            return buffer[getIndex()];
        }
        throw new NoSuchElementException();
    }
}
