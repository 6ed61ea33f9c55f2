/*
 * Reads an IntState's current value in three forms: a primitive int, a boxed Integer, or an
 * Object.
 */
package app.core;

import androidx.compose.runtime.IntState;

public abstract class NumberValues {

    public static int toInt(IntState counter) {
        return NumberValues.toInteger(counter);
    }

    public static Object getValueOf(IntState counter) {
        return counter.getValue();
    }

    public static Integer toInteger(IntState counter) {
        return counter.getIntValue();
    }
}
