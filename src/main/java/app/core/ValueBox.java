package app.core;

/**
 * Holds one value, fixed at construction. EmptySentinel boxes a fresh Object in it.
 */
public class ValueBox {
    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }
}
