package app.core;

/**
 * A fixed-size vector of float components that animations run on. Each subclass holds its own
 * number of components, addressed by index from 0 to size() - 1.
 */
public abstract class AnimationValue {

    /**
     * Returns the component at index.
     */
    public abstract float getComponent(int index);

    /**
     * Returns how many components the vector has.
     */
    public abstract int size();

    /**
     * Returns a new vector of the same size with every component 0.
     */
    public abstract AnimationValue newZero();

    /**
     * Sets every component to 0.
     */
    public abstract void reset();

    /**
     * Sets the component at index to value.
     */
    public abstract void setComponent(int index, float value);

    /**
     * The same as getComponent, for callers that index the vector directly.
     */
    public final float get(int index) {
        return getComponent(index);
    }

    /**
     * The same as setComponent, for callers that index the vector directly.
     */
    public final void set(int index, float value) {
        setComponent(index, value);
    }

    /**
     * The same as size(); Kotlin callers read it as the size property.
     */
    public final int getSize() {
        return size();
    }
}
