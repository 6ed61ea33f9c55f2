package app.core;

import android.util.Pair;

/**
 * The player's view of what can be played: a list of windows, each made of one or more periods.
 * Subclasses supply the counts, the window and period lookups and the uid mapping; the navigation
 * helpers here build on them.
 */
public abstract class Timeline {
    /**
     * A timeline without windows or periods. Every count is 0, uid lookups give -1 and any indexed
     * access throws IndexOutOfBoundsException.
     */
    public static final Timeline EMPTY = new EmptyTimelineImpl();

    public abstract int getWindowCount();

    /**
     * Fills window with the window at windowIndex. defaultPositionProjectionUs moves the default
     * position of a live window forward by that amount.
     */
    public abstract TimelineState getWindow(int windowIndex, TimelineState window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    /**
     * Fills period with the period at periodIndex. The id and uid (tag) are set only when setIds
     * is true.
     */
    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    /** Returns the index of the period with the given uid, or -1 when it is not in the timeline. */
    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    /** A timeline is empty when it has no windows. */
    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /** Fills window with the window at windowIndex without projecting the default position. */
    public final TimelineState getWindow(int windowIndex, TimelineState window) {
        return getWindow(windowIndex, window, 0L);
    }

    /** Fills period with the period at periodIndex, leaving its id and uid unset. */
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period) {
        return getPeriod(periodIndex, period, false);
    }

    /** Fills period with the period whose uid is given, with its id and uid set. */
    public TimelinePeriod getPeriodByUid(Object uid, TimelinePeriod period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    /** Returns 0, or -1 for an empty timeline. The shuffle flag is ignored here. */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    /** Returns the last window index, or -1 for an empty timeline. The shuffle flag is ignored here. */
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    /**
     * Returns the window played after windowIndex. Repeat mode 0 (off) gives -1 after the last
     * window, mode 1 (one) repeats windowIndex, and mode 2 (all) wraps from the last window to the
     * first.
     */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        switch (repeatMode) {
            case 0:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? -1 : windowIndex + 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? getFirstWindowIndex(shuffleModeEnabled) : windowIndex + 1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Returns the window played before windowIndex in list order. Repeat mode 0 (off) gives -1
     * before the first window, mode 1 (one) repeats windowIndex, and mode 2 (all) wraps from the
     * first window to the last.
     */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode) {
        switch (repeatMode) {
            case 0:
                return windowIndex == getFirstWindowIndex(false) ? -1 : windowIndex - 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getFirstWindowIndex(false) ? getLastWindowIndex(false) : windowIndex - 1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Converts a position in window windowIndex into Pair(period uid, position in that period).
     * The unset position (-9223372036854775807) stands for the window's default position. The
     * period is the last one of the window that starts at or before the position, and the result
     * is clamped to 0 and to one microsecond before the period's end when its duration is known.
     * Returns null when the default position is asked for but the window has none.
     */
    public final Pair getPeriodPositionUs(TimelineState window, TimelinePeriod period, int windowIndex, long windowPositionUs) {
        if (windowIndex < 0 || windowIndex >= getWindowCount()) {
            throw new IndexOutOfBoundsException();
        }
        getWindow(windowIndex, window, 0L);
        if (windowPositionUs == -9223372036854775807L) {
            windowPositionUs = window.defaultPositionUs;
            if (windowPositionUs == -9223372036854775807L) {
                return null;
            }
        }
        int periodIndex = window.firstPeriodIndex;
        getPeriod(periodIndex, period);
        while (periodIndex < window.lastPeriodIndex && period.positionUs != windowPositionUs && getPeriod(periodIndex + 1, period).positionUs <= windowPositionUs) {
            periodIndex++;
        }
        getPeriod(periodIndex, period, true);
        long periodPositionUs = windowPositionUs - period.positionUs;
        if (period.durationUs != -9223372036854775807L) {
            periodPositionUs = Math.min(periodPositionUs, period.durationUs - 1);
        }
        return Pair.create(period.tag, Long.valueOf(Math.max(0L, periodPositionUs)));
    }

    /** The timeline behind EMPTY. */
    private static final class EmptyTimelineImpl extends Timeline {
        @Override
        public final int getWindowCount() {
            return 0;
        }

        @Override
        public final TimelineState getWindow(int windowIndex, TimelineState window, long defaultPositionProjectionUs) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public final int getPeriodCount() {
            return 0;
        }

        @Override
        public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public final int getIndexOfPeriod(Object uid) {
            return -1;
        }

        @Override
        public final Object getUidOfPeriod(int periodIndex) {
            throw new IndexOutOfBoundsException();
        }
    }
}
