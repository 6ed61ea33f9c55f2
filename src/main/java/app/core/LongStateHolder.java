package app.core;

import app.core.J20;
import app.core.TF;

/**
 * This adds primitive long accessors beside the boxed getters and the Object setter.
 */
public interface LongStateHolder extends StateSource, J20 {
    @Override
    Object component1();

    @Override
    TF component2();

    @Override
    long getLongValue();

    @Override
    Long getValue();

    @Override
    Object getValue_2();

    void setLongValue(long j);

    void setValue(long j);

    @Override
    void setValue(Object obj);
}
