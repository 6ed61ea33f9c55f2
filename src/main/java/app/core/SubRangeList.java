package app.core;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableList;
import kotlin.collections.AbstractList;

/**
 * A read-only view of the elements fromIndex (inclusive) to toIndex (exclusive) of an
 * ImmutableList, what ImmutableList.subList gives (the immutable-collections library's own view
 * class is not public). It reads through to the source, which cannot change.
 */
public final class SubRangeList extends AbstractList implements ImmutableList {
    private final ImmutableList source;
    private final int fromIndex;
    private final int size;

    public SubRangeList(ImmutableList source, int fromIndex, int toIndex) {
        checkRange(fromIndex, toIndex, source.size());
        this.source = source;
        this.fromIndex = fromIndex;
        this.size = toIndex - fromIndex;
    }

    /** Refuses a range that does not lie within 0..size or runs backwards. */
    private static void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.size);
        }
        return this.source.get(this.fromIndex + index);
    }

    @Override
    public int getSize() {
        return this.size;
    }

    /** A view of this view is a view of the source, shifted by this view's start. */
    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        checkRange(fromIndex, toIndex, this.size);
        return new SubRangeList(this.source, this.fromIndex + fromIndex, this.fromIndex + toIndex);
    }
}
