/*
 * Adjusts the window's screen brightness from gesture deltas. Each call adds the delta to a
 * running total in brightnessState and offsets the starting brightness by that total. The sum is
 * passed through coerceInFloat and written both to the window attributes and to the holder's
 * progress state.
 */
package app.core;

import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.runtime.MutableFloatState;

public final class BrightnessDeltaHandler extends FunctionReferenceImpl implements Function1 {
    public final MutableFloatState startBrightness;
    public final Window window;
    public final ViewStateHolder stateHolder;
    public final MutableFloatState brightnessState;

    public BrightnessDeltaHandler(Window window, ViewStateHolder viewStateHolder, MutableFloatState floatStateValue, MutableFloatState floatStateValue2) {
        super(1, Delays.class, "onBrightnessDelta", "PlayerLayer$onBrightnessDelta(Landroid/view/Window;ZLcom/lannoro/ui/player/PlayerGestureState;Landroidx/compose/runtime/MutableFloatState;Landroidx/compose/runtime/MutableFloatState;F)V", 0);
        this.window = window;
        this.stateHolder = viewStateHolder;
        this.brightnessState = floatStateValue;
        this.startBrightness = floatStateValue2;
    }

    @Override
    public final Object invoke(Object value) {
        float f = ((Number) value).floatValue();
        Window window = this.window;
        // With no window the delta is dropped entirely, so the running total does not move either.
        if (window != null) {
            MutableFloatState floatStateValue = this.brightnessState;
            floatStateValue.setFloatValue(floatStateValue.getFloatValue() + f);
            float floatValue = this.startBrightness.getFloatValue();
            // Only the sum passed to coerceInFloat has bounds, 0.02 and 1.0; the running total
            // itself is never bounded. For start 0.5, stored total 0.1 and delta 0.2, the total
            // becomes 0.3 and 0.8 is passed.
            float coercedValue = BrowserUtils.coerceInFloat(this.brightnessState.getFloatValue() + floatValue, 0.02f, 1.0f);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = coercedValue;
            window.setAttributes(attributes);
            this.stateHolder.progress.setValue(Float.valueOf(coercedValue));
        }
        return Unit.INSTANCE;
    }
}
