/*
 * Wraps another timeline, forwards period and window lookups to it, then marks every returned
 * period and window as a placeholder. The kind field picks a switch branch, but both branches do
 * the same steps, so any kind gives the same result.
 */
package app.core;

public final class FlaggedTimeline extends ForwardingTimeline {
    public final int kind;

    public FlaggedTimeline(Timeline timeline, int kind) {
        super(timeline);
        this.kind = kind;
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        // The caller's period object is filled by the wrapped timeline, flagged and returned, so
        // that instance is changed in place.
        switch (this.kind) {
            case 0:
                super.getPeriod(periodIndex, period, setIds);
                period.isPlaceholder = true;
                return period;
            default:
                super.getPeriod(periodIndex, period, setIds);
                period.isPlaceholder = true;
                return period;
        }
    }

    @Override
    public final TimelineState getWindow(int windowIndex, TimelineState window, long positionUs) {
        switch (this.kind) {
            case 0:
                // For every kind, the wrapped timeline fills the window first, then isPlaceholder is
                // forced to true over whatever it set.
                super.getWindow(windowIndex, window, positionUs);
                window.isPlaceholder = true;
                return window;
            default:
                super.getWindow(windowIndex, window, positionUs);
                window.isPlaceholder = true;
                return window;
        }
    }
}
