package app.core;

public abstract class Preconditions {

    /**
     * Both methods always throw and never return normally, despite void.
     */
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Called where a required condition failed: always throws IllegalArgumentException with the
     * message, like throwIllegalArgument.
     */
    public static final void require(String message) {
        throw new IllegalArgumentException(message);
    }
}
