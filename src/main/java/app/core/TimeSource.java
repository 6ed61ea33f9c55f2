package app.core;

public final class TimeSource implements TimeProvider {
    public final boolean enabled;
    public final SelectionManager clock;

    public TimeSource(SelectionManager clock, boolean enabled) {
        this.clock = clock;
        this.enabled = enabled;
    }

    @Override
    public final long read() {
        // Each read delegates to clock with the enabled flag fixed at construction.
        return clock.elapsed(this.enabled);
    }
}
