package app.core;

public final class WindowOverrideTimeline extends TimelineWrapper {
    public static final int defaultValue;
    public final MediaEntry mediaItem;

    static {
        defaultValue = 0;
    }

    public WindowOverrideTimeline(MediaTimeline timeline, MediaEntry mediaItem) {
        super(timeline);
        this.mediaItem = mediaItem;
    }

    @Override
    public final TimelineState getWindow(int index, TimelineState state, long position) {
        // Fills state from the wrapped timeline first, then overrides the timeline entry with
        // mediaItem and clears the window tag.
        super.getWindow(index, state, position);
        EntryProperties properties = (state.timeline = this.mediaItem).properties;
        state.windowTag = null;
        return state;
    }
}
