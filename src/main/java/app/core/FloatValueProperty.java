/*
 * A no-argument Kotlin property reference whose value is read from a MutableState receiver, so get
 * and invoke both return that state's current value.
 */
package app.core;

import kotlin.jvm.internal.PropertyReference0;
import kotlin.reflect.KProperty0;
import androidx.compose.runtime.MutableState;
import app.core.Xk0;
import kotlin.reflect.KCallable;

public final class FloatValueProperty extends PropertyReference0 implements KProperty0 {
    @Override
    public final Object get() {
        // The receiver must be a MutableState, or the cast throws.
        return ((MutableState) this.receiver).getValue();
    }

    @Override
    public final Object invoke() {
        return get();
    }

    /**
     * Touches Xk0.a and then returns this instance as its own reflected form.
     */
    @Override
    public final KCallable computeReflected() {
        Xk0.a.getClass();
        return this;
    }

    public FloatValueProperty(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
