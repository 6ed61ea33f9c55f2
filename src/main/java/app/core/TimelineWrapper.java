/*
 * Window built from the given options whose duration is read from the source's durationUs field on
 * every call.
 */
package app.core;

public final class TimelineWrapper extends WindowBase {
    public final TimelineSource source;

    public TimelineWrapper(TimelineSource timelineSource, TimelineOptions timelineOptions) {
        super(timelineOptions);
        this.source = timelineSource;
    }

    @Override
    public final long getDurationUs() {
        return this.source.durationUs;
    }
}
