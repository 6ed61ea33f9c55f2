/*
 * Immutable pair of a value and a boolean flag, exposed through MutableStateValue: a() returns the
 * flag and getValue_2() the value.
 */
package app.core;

public final class StateValueHolder implements MutableStateValue {
    public final boolean enabled;
    public final Object value;

    public StateValueHolder(Object obj, boolean z) {
        this.value = obj;
        this.enabled = z;
    }

    @Override
    public final boolean a() {
        return this.enabled;
    }

    @Override
    public final Object getValue_2() {
        return this.value;
    }
}
