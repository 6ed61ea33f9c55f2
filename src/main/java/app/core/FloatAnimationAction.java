/*
 * Callback that snaps the control's current float through ValueSteps.snap and writes the result
 * into floatListener. It then sets stopsMask to false and startEventQueue to true. Both variants
 * run the same steps.
 */
package app.core;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class FloatAnimationAction implements Function0 {
    public final int variant;
    public final AnimatedFloat control;
    public final AnimatedFloat floatListener;
    public final MutableState stopsMask;
    public final MutableState startEventQueue;

    /**
     * Arguments arrive as control, target, the two states, then variant.
     */
    public FloatAnimationAction(AnimatedFloat animatedFloatList, AnimatedFloat newController, MutableState stopsMask, MutableState startEventQueue, int i) {
        this.variant = i;
        this.control = animatedFloatList;
        this.floatListener = newController;
        this.stopsMask = stopsMask;
        this.startEventQueue = startEventQueue;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                List steps = ValueSteps.STEPS;
                // The snapped value is stored before either state changes.
                this.floatListener.setFloatValue(ValueSteps.snap(this.control.getFloatValue()));
                this.stopsMask.setValue(Boolean.FALSE);
                this.startEventQueue.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                List steps = ValueSteps.STEPS;
                this.floatListener.setFloatValue(ValueSteps.snap(this.control.getFloatValue()));
                this.stopsMask.setValue(Boolean.FALSE);
                this.startEventQueue.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
