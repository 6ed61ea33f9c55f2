package app.core;

/**
 * The state of a lazy item layout; its host holds the range of item indexes near the visible ones.
 */
public final class RetryPolicy {
    public final Host host;

    public RetryPolicy(Host host) {
        this.host = host;
    }

    /**
     * Holds the near-range state, a SizeStateHolder.
     */
    public static final class Host {
        public final Object measuredSize;

        public Host(Object measuredSize) {
            this.measuredSize = measuredSize;
        }
    }
}
