/*
 * Holds one shared ValueBox wrapping a fresh Object referenced nowhere else.
 */
package app.core;

public final class EmptySentinel extends ValueBox {
    public static final EmptySentinel instance = new EmptySentinel(new Object());

    public EmptySentinel(Object object) {
        super(object);
    }
}
