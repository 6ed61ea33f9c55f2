/*
 * Immutable pair of ints; equality is identity, since equals is not overridden.
 */
package app.core;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
