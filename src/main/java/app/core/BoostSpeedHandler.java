package app.core;

import com.lannoro.ui.Prefs;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The click action of the settings row "长按快进倍速": it moves the long-press boost speed one step
 * along BoostSpeed.options (after the last choice it wraps to the first, and a speed that is not a
 * choice moves to the first), saves it under "videoBoost" and shows the new speed in a toast.
 */
public final class BoostSpeedHandler implements Function0 {
    public final float speed;
    public final Function2 saveSetting;
    public final Function1 showToast;

    public BoostSpeedHandler(float speed, Function2 saveSetting, Function1 showToast) {
        this.speed = speed;
        this.saveSetting = saveSetting;
        this.showToast = showToast;
    }

    @Override
    public final Object invoke() {
        Float next = (Float) Prefs.INSTANCE.cycle(BoostSpeed.options, Float.valueOf(this.speed));
        // The value is stored as text with two decimals, as the player's boost picker saves it;
        // for example, 4 is saved as "4.00".
        this.saveSetting.invoke("videoBoost", String.format("%.2f", Arrays.copyOf(new Object[]{next}, 1)));
        this.showToast.invoke(StringFormat.join("长按快进档：", BoostSpeed.label(next.floatValue())));
        return Unit.INSTANCE;
    }
}
