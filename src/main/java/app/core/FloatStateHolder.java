/*
 * Wraps a Kotlin property reference so its current value can be read as a float. As a
 * FunctionAdapter it exposes the property as its function delegate, so two holders are equal and
 * hash alike when they wrap equal properties.
 */
package app.core;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.reflect.KProperty0;

public final class FloatStateHolder implements FunctionAdapter {
    public final KProperty0 state;

    public FloatStateHolder(KProperty0 state) {
        this.state = state;
    }

    public final float getFloatValue() {
        // Reads the property on every call, so the result follows later changes; the property's
        // value must be a Number.
        return ((Number) this.state.get()).floatValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FloatStateHolder)) {
            return false;
        }
        FloatStateHolder floatStateHolder = (FloatStateHolder) obj;
        if (floatStateHolder == null) {
            return false;
        }
        return this.state.equals(floatStateHolder.getFunctionDelegate());
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
}
