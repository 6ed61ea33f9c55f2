/*
 * A fixed timeline with exactly one window and one period. The period's uid is
 * MaskingTimeline.MASKING_PERIOD_UID, which is also the only uid getIndexOfPeriod resolves. The
 * window is filled from the stored Format and flagged as a placeholder.
 */
package app.core;

import androidx.media3.common.AdPlaybackState;
import app.core.MaskingTimeline;
import app.core.Format;

public final class SinglePeriodTimeline extends Timeline {
    public final Format window;

    public SinglePeriodTimeline(Format window) {
        this.window = window;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Only the uid MaskingTimeline.MASKING_PERIOD_UID, compared by reference, maps to period 0; any other uid gives -1.
        return uid == MaskingTimeline.MASKING_PERIOD_UID ? 0 : -1;
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod timelinePeriod, boolean setIds) {
        // The id and uid are filled in only when setIds is true; otherwise both are passed as
        // null.
        timelinePeriod.populate(setIds ? Integer.valueOf(0) : null, setIds ? MaskingTimeline.MASKING_PERIOD_UID : null, 0, -9223372036854775807L, 0L, AdPlaybackState.NONE, true);
        return timelinePeriod;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        return MaskingTimeline.MASKING_PERIOD_UID;
    }

    @Override
    public final TimelineState getWindow(int windowIndex, TimelineState window, long positionInUs) {
        Object tag = TimelineState.PLACEHOLDER_UID;
        window.setWindow(this.window, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0L);
        // This is set after setWindow, so the window is flagged as a placeholder whatever
        // setWindow assigned.
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
