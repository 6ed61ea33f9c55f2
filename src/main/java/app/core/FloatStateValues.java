package app.core;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;

/**
 * The boxed accessors of Compose's float states, as the FloatState and MutableFloatState
 * interfaces define them, for a Java subclass that overrides them and still wants their bodies:
 * every read goes to getFloatValue and every write to setFloatValue, so the boxed and the plain
 * float views of a state never differ.
 */
public final class FloatStateValues {
    private FloatStateValues() {
    }

    /** The state's value, boxed. */
    public static Float getBoxed(FloatState state) {
        return Float.valueOf(state.getFloatValue());
    }

    /** Sets the state's value. */
    public static void setFloat(MutableFloatState state, float value) {
        state.setFloatValue(value);
    }

    /** The state's value as an Object: the float, boxed. */
    public static Object getAny(FloatState state) {
        return Float.valueOf(state.getFloatValue());
    }

    /** Sets the state from an Object value, which must be a Float. */
    public static void setAny(MutableFloatState state, Object value) {
        state.setFloatValue(((Float) value).floatValue());
    }
}
