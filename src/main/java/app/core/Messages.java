package app.core;

/**
 * Message helpers that the kotlinx.serialization descriptor copies share (SingleChildType).
 */
public final class Messages {
    private Messages() {
    }

    /**
     * Starts a message with prefix, the index and suffix, for example "Illegal index -1, ", and
     * returns the builder so the caller can append the rest.
     */
    public static StringBuilder describeIndex(int index, String prefix, String suffix) {
        return new StringBuilder(prefix).append(index).append(suffix);
    }
}
