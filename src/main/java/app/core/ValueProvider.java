/*
 * Holds a fixed value together with the timeline snapshot its source held at construction, which
 * getState keeps returning until valueState is reassigned.
 */
package app.core;

public final class ValueProvider implements TimelineHolder {
    public final Object value;
    public TimelineSnapshot valueState;

    public ValueProvider(Object obj, TimelineSource timelineSource) {
        this.value = obj;
        this.valueState = timelineSource.timeline;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final TimelineSnapshot getState() {
        return this.valueState;
    }
}
