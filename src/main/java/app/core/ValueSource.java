package app.core;

/** Supplies a value on request. */
public interface ValueSource {

    /** Returns the current value. */
    public Object getValue();
}
