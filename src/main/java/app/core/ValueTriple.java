/*
 * Immutable holder of a count, a limit and a scale; the constructor takes scale first.
 */
package app.core;

public final class ValueTriple {
    public final int count;
    public final int limit;
    public final double scale;

    public ValueTriple(double scale, int count, int limit) {
        this.count = count;
        this.scale = scale;
        this.limit = limit;
    }
}
