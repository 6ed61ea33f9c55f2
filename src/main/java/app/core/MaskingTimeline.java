package app.core;

/**
 * Forwards to the wrapped timeline but shows the child's first window and period under fixed
 * masking uids, so period ids handed out before the real timeline arrived stay valid afterwards.
 * replacedWindowUid and replacedPeriodUid are the child's uids that the masking uids stand for;
 * both are null when nothing is replaced.
 */
public final class MaskingTimeline extends Timeline {
    /** The period uid shown in place of replacedPeriodUid. It is matched with equals. */
    public static final Object MASKING_PERIOD_UID = new Object();
    public final Timeline timeline;
    public final Object replacedWindowUid;
    public final Object replacedPeriodUid;

    public MaskingTimeline(Timeline timeline, Object replacedWindowUid, Object replacedPeriodUid) {
        this.timeline = timeline;
        this.replacedWindowUid = replacedWindowUid;
        this.replacedPeriodUid = replacedPeriodUid;
    }

    @Override
    public final int getWindowCount() {
        return this.timeline.getWindowCount();
    }

    /** A window whose uid equals replacedWindowUid is reported with the placeholder window uid. */
    @Override
    public final TimelineState getWindow(int windowIndex, TimelineState window, long defaultPositionProjectionUs) {
        this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        if (window.windowUid == null ? this.replacedWindowUid == null : window.windowUid.equals(this.replacedWindowUid)) {
            window.windowUid = TimelineState.PLACEHOLDER_UID;
        }
        return window;
    }

    @Override
    public final int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    /**
     * When setIds is true, a period whose uid equals replacedPeriodUid is reported with
     * MASKING_PERIOD_UID.
     */
    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        this.timeline.getPeriod(periodIndex, period, setIds);
        if (setIds && (period.tag == null ? this.replacedPeriodUid == null : period.tag.equals(this.replacedPeriodUid))) {
            period.tag = MaskingTimeline.MASKING_PERIOD_UID;
        }
        return period;
    }

    /** MASKING_PERIOD_UID is looked up as replacedPeriodUid when one is set. */
    @Override
    public final int getIndexOfPeriod(Object uid) {
        if (MaskingTimeline.MASKING_PERIOD_UID.equals(uid) && this.replacedPeriodUid != null) {
            uid = this.replacedPeriodUid;
        }
        return this.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Object uid = this.timeline.getUidOfPeriod(periodIndex);
        return (uid == null ? this.replacedPeriodUid == null : uid.equals(this.replacedPeriodUid)) ? MaskingTimeline.MASKING_PERIOD_UID : uid;
    }
}
