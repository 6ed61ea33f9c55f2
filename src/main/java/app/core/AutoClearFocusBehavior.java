/*
 * Immutable value wrapper around one int; equality, hashing and the text form all depend only on
 * that int.
 */
package app.core;

public final class AutoClearFocusBehavior {
    public final int value;

    @Override
    public final boolean equals(Object other) {

        // Two instances with the same value are equal whatever their identity; any other type, or
        // null, is unequal.
        return other instanceof AutoClearFocusBehavior
                ? value == ((AutoClearFocusBehavior)other).value
                : false;

    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "AutoClearFocusBehavior(value=" + this.value + ")";
    }

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

}
