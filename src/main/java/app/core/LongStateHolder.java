/*
 * Declares a mutable state that holds a long, with primitive long getters and setters next to the
 * boxed Long value from MutableState.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public interface LongStateHolder extends StateSource, MutableState {
    @Override
    Object component1();

    @Override
    Function1 component2();

    @Override
    long getLongValue();

    @Override
    Long getValue();

    void setLongValue(long j);

    void setValue(long j);

    @Override
    void setValue(Object obj);
}
