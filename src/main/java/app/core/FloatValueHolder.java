package app.core;

/**
 * A state that holds a float: the primitive value and the same value boxed.
 */
public interface FloatValueHolder {
    float getFloatValue();

    Float getValue();
}
