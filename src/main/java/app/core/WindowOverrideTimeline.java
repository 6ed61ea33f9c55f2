/*
 * Timeline wrapper whose getWindow lets the wrapped timeline fill state, then stores mediaItem in
 * the state's timeline field, clears windowTag and returns that same state object.
 */
package app.core;

public final class WindowOverrideTimeline extends ForwardingTimeline {
    public static final int defaultValue;
    public final Format mediaItem;

    static {
        defaultValue = 0;
    }

    public WindowOverrideTimeline(Timeline timeline, Format mediaItem) {
        super(timeline);
        this.mediaItem = mediaItem;
    }

    @Override
    public final TimelineState getWindow(int index, TimelineState state, long position) {
        super.getWindow(index, state, position);
        LannoRoEntry properties = (state.timeline = this.mediaItem).entry;
        state.windowTag = null;
        return state;
    }
}
