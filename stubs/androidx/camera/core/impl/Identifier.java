// Stand-in for CameraX's Identifier (CameraX is not served here): an opaque id wrapping one value.
package androidx.camera.core.impl;

import java.util.Objects;

/** An id made from a value; two ids are equal when their values are equal. */
public final class Identifier {
    private final Object value;

    private Identifier(Object value) {
        this.value = Objects.requireNonNull(value, "value");
    }

    public static Identifier create(Object value) {
        return new Identifier(value);
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Identifier && value.equals(((Identifier) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Identifier{value=" + value + "}";
    }
}
