package app.core;

/**
 * A transition from a start value to an end value: its values, velocities and times (in
 * milliseconds), as FixedDurationSpec reads them from its delegate.
 */
public interface TransitionSpec {
    float getStartValue();

    long getStartTime();

    long getEndTime();

    /** The length of the transition. */
    long getDuration();

    float getEndValue();

    float getStartVelocity();

    float getEndVelocity();

    /** The wait before the transition starts. */
    long getDelay();
}
