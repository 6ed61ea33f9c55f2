/*
 * Holds one wrapped timeline and keeps no state of its own, so each answer is exactly what the
 * wrapped timeline gives at the time of the call.
 */
package app.core;

/**
 * A timeline that answers every question by asking the timeline it wraps: its windows, periods,
 * uid lookups and window order are the wrapped timeline's. Subclasses override the lookups whose
 * results they change.
 */
public abstract class ForwardingTimeline extends Timeline {
    /**
     * Set once in the constructor and read by every override, so later changes inside the wrapped
     * timeline show through this one.
     */
    public final Timeline timeline;

    /**
     * A null timeline is stored as given; any lookup would then throw NullPointerException.
     */
    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int getWindowCount() {
        return this.timeline.getWindowCount();
    }

    @Override
    public TimelineState getWindow(int windowIndex, TimelineState window, long defaultPositionProjectionUs) {
        return this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        return this.timeline.getPeriod(periodIndex, period, setIds);
    }

    /**
     * A subclass that changes period uids has to override this and getUidOfPeriod together, or the
     * two lookups stop matching.
     */
    @Override
    public int getIndexOfPeriod(Object uid) {
        return this.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return this.timeline.getUidOfPeriod(periodIndex);
    }

    @Override
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return this.timeline.getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return this.timeline.getLastWindowIndex(shuffleModeEnabled);
    }

    /**
     * Navigation comes from the wrapped timeline even when a subclass changes the window count, so
     * such a subclass overrides these too.
     */
    @Override
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return this.timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode) {
        return this.timeline.getPreviousWindowIndex(windowIndex, repeatMode);
    }
}
