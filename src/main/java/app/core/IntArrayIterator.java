/*
 * Walks an int array front to back as primitive ints; index is the cursor that nextInt advances
 * and hasNext compares with the length.
 */
package app.core;
import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class IntArrayIterator extends IntIterator {
    public int index;
    public final int[] array;

    public IntArrayIterator(int[] iArr) {
        Intrinsics.checkNotNullParameter(iArr, "array");
        this.array = iArr;
    }

    @Override
    public final int nextInt() {
        try {
            return this.array[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undo the post-increment so index stays at the length after an over-read and hasNext
            // keeps answering false.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.array.length;
    }
}
