/*
 * Runs a guarded action on invoke: when checkThreshold is set and the absolute float state reaches
 * threshold, onExceeded runs, and then the state is reset to zero. With threshold 50, a value of
 * -60 fires the action but 49 does not.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableFloatState;

public final class ThresholdAction implements Function0 {
    public final MutableFloatState value;
    public final boolean checkThreshold;
    public final float threshold;
    public final Function0 onExceeded;

    public ThresholdAction(boolean checkThreshold, float threshold, Function0 onExceeded, MutableFloatState value) {
        this.checkThreshold = checkThreshold;
        this.threshold = threshold;
        this.onExceeded = onExceeded;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        if (this.checkThreshold) {
            if (Math.abs(this.value.getFloatValue()) >= this.threshold) {
                this.onExceeded.invoke();
            }
        }

        // Reset happens on every call, even when checking is off or nothing fired.
        this.value.setFloatValue(0.0F);
        return Unit.INSTANCE;
    }
}
