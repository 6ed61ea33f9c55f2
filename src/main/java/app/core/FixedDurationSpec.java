/*
 * Wraps another TransitionSpec and forwards every value to it except getDuration, which is fixed
 * at 200 whatever the delegate reports. Start time, end time, values, velocities and delay all
 * come from the delegate unchanged.
 */
package app.core;

public final class FixedDurationSpec implements TransitionSpec {
    public final TransitionSpec delegate;

    public FixedDurationSpec(TransitionSpec transitionSpec) {
        this.delegate = transitionSpec;
    }

    @Override // app.core.TransitionSpec
    public final float getStartValue() {
        return this.delegate.getStartValue();
    }

    @Override // app.core.TransitionSpec
    public final long getStartTime() {
        return this.delegate.getStartTime();
    }

    @Override // app.core.TransitionSpec
    public final long getEndTime() {
        return this.delegate.getEndTime();
    }

    @Override // app.core.TransitionSpec
    public final long getDuration() {
        // The delegate's duration is ignored, so every wrapped spec reports 200 here.
        return 200L;
    }

    @Override // app.core.TransitionSpec
    public final float getEndValue() {
        return this.delegate.getEndValue();
    }

    @Override // app.core.TransitionSpec
    public final float getStartVelocity() {
        return this.delegate.getStartVelocity();
    }

    @Override // app.core.TransitionSpec
    public final float getEndVelocity() {
        return this.delegate.getEndVelocity();
    }

    @Override // app.core.TransitionSpec
    public final long getDelay() {
        return this.delegate.getDelay();
    }
}
