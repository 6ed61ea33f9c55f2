package app.core;

import java.util.List;

/**
 * Index checks of a mutable list view, under the obfuscated name the copied view uses
 * (SubListView, the Compose runtime's sub-list of a mutable vector list, whose own checks are
 * private): a refuses an index outside the list, b a sub-range that runs backwards or leaves the
 * list.
 */
public final class F40 {
    private F40() {
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index < list.size(). */
    public static void a(int index, List list) {
        int size = list.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + size + " elements.");
        }
    }

    /** Throws unless 0 <= fromIndex <= toIndex <= list.size(). */
    public static void b(List list, int fromIndex, int toIndex) {
        int size = list.size();
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("Indices are out of order. fromIndex (" + fromIndex + ") is greater than toIndex (" + toIndex + ").");
        }
        if (fromIndex < 0) {
            throw new IndexOutOfBoundsException("fromIndex (" + fromIndex + ") is less than 0.");
        }
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ")");
        }
    }
}
