/*
 * Accepts a ResponseParser only when its state is exactly 1 and rejects every other state. It
 * always reports the duration given at construction.
 */
package app.core;

public final class FixedDurationPolicy implements DurationPolicy {
    public final long durationMillis;

    public FixedDurationPolicy(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    @Override
    public final PolicyResult evaluate(ResponseParser responseParser) {
        return responseParser.state == 1 ? PolicyResult.ACCEPT : PolicyResult.REJECT;
    }

    @Override
    public final long getDurationMillis() {
        return this.durationMillis;
    }
}
