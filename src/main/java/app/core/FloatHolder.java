/*
 * Mutable box holding a nullable Float that callers share and reassign.
 */
package app.core;

public final class FloatHolder {
    public Float value;
}
