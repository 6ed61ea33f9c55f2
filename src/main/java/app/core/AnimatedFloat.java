/*
 * Float state that Compose code can read and write as a primitive float or as a boxed value, and
 * can destructure through component1 and component2.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public interface AnimatedFloat extends FloatValueHolder, MutableState {
    @Override
    Object component1();

    @Override
    Function1 component2();

    @Override
    float getFloatValue();

    @Override
    Float getValue();

    void setFloatValue(float value);

    void setValue(float value);

    @Override
    void setValue(Object value);
}
