/*
 * Bundles an indices array and an offsets array in one value; the array contents stay mutable.
 */
package app.core;

public final class IndexPair {

    public final int[] indices;
    public final int[] offsets;

    public IndexPair(int[] indices, int[] offsets) {
        this.indices = indices;
        this.offsets = offsets;
    }
}
