/*
 * Combines IntCounter2 with MutableState, narrowing getValue to Integer and adding int setters
 * alongside the Object one.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public interface ValueHolder2 extends IntCounter2, MutableState {
    @Override
    Object component1();

    @Override
    Function1 component2();

    @Override
    int getIntValue();

    @Override
    Integer getValue();

    void setIntValue(int value);

    void setValue(int value);

    @Override
    void setValue(Object value);
}
