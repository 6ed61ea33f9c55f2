package app.core;

public abstract class ValueReader2 {
    /**
     * Unboxing means a null from getLongValue throws NullPointerException here.
     */
    public static final long readLong(StateSource stateSource) {
        return readLongBoxed(stateSource);
    }

    public static final Long readLongBoxed(StateSource stateSource) {
        return stateSource.getLongValue();
    }

    public static final Object readValue(StateSource stateSource) {
        return stateSource.getValue();
    }
}
