package app.core;

/** The argument check failure that Java composables raise. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Throws IllegalArgumentException with message. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
