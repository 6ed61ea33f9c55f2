package app.core;

/**
 * Float state offering primitive accessors beside the boxed Object ones.
 */
public interface AnimatedFloat extends FloatValueHolder, ObservableState {
    @Override
    Object component1();

    @Override
    ActionCallback component2();

    @Override
    float getFloatValue();

    @Override
    Float getValue();

    void setFloatValue(float value);

    void setValue(float value);

    @Override
    void setValue(Object value);
}
