/*
 * Saves the mini player's position when invoked. It turns the current Offset in positionState into
 * fractions of the usable area: y below a status-bar inset, and x within a width minus a margin.
 * It formats them to four decimals and passes them to saver under preference keys. It also copies
 * the raw coordinates into yState and xState. In mode 0 it also saves the absolute on-screen
 * position through saveMiniPlayerPosition.
 */
package app.core;
import kotlin.ResultKt;

import android.content.Context;
import android.view.View;

import java.util.Arrays;
import java.util.Locale;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableFloatState;
import kotlin.Result.Failure;
import androidx.compose.ui.geometry.Offset;

public final class MiniPlayerPositionSaver implements Function0 {
    public final long packedPosition;

    public final Context context;

    public final Controller2 controller;

    public final Function2 saver;

    public final boolean isWideMode;

    public final int mode;

    public final MutableState marginDp;

    public final MutableState positionState;

    public final MutableFloatState yState;

    public final MutableFloatState xState;

    public final View view;

    public final MutableState boundsState;

    public MiniPlayerPositionSaver(long packedPosition, Context context, Controller2 controller, Function2 saver, boolean isWideMode, int mode, MutableState marginDp, MutableState positionState, MutableFloatState yState, MutableFloatState xState, View view, MutableState boundsState) {
        this.packedPosition = packedPosition;
        this.context = context;
        this.controller = controller;
        this.saver = saver;
        this.isWideMode = isWideMode;
        this.mode = mode;
        this.marginDp = marginDp;
        this.positionState = positionState;
        this.yState = yState;
        this.xState = xState;
        this.view = view;
        this.boundsState = boundsState;
    }

    @Override
    public final Object invoke() {
        float statusBarHeight;
        View view = this.view;
        MutableState mutableState = this.boundsState;
        long j = this.packedPosition;
        // packedPosition carries two ints: the high 32 bits give i, used for x, and the low 32
        // bits give f, used for y; (1080L << 32) | 1920 gives 1080 and 1920.
        int i = (int) (j >> 32);
        float f = (int) (j & 4294967295L);
        Context context = this.context;
        int statusBarResId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        Controller2 controller2 = this.controller;
        // Without the platform status_bar_height resource, 24 dp is used instead.
        if (statusBarResId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarResId);
        } else {
            statusBarHeight = controller2.toPx(24);
        }
        float topInset = statusBarHeight + controller2.toPx(12);
        float marginPx = controller2.toPx(((FloatUtils) this.marginDp.getValue()).dp);
        // The usable height is clamped to at least 1, so the division below never divides by zero
        // or a negative.
        float f2 = f - topInset;
        if (f2 < 1.0f) {
            f2 = 1.0f;
        }
        this.yState.setFloatValue(Float.intBitsToFloat((int) (((Offset) this.positionState.getValue()).getPackedValue() & 4294967295L)));
        float f3 = Float.intBitsToFloat((int) (((Offset) this.positionState.getValue()).getPackedValue() & 4294967295L)) - topInset;

        // Example: f 2000 and topInset 100 give f2 1900; an offset y of 1050 gives 950 / 1900 =
        // 0.5, saved as "0.5000"; values outside the range are coerced to 0 or 1.
        float yFraction = BrowserUtils.coerceInFloat(f3 / f2, 0.0f, 1.0f);

        Locale locale = Locale.US;
        // Locale.US keeps the decimal separator a dot whatever the device locale.
        String str = String.format(locale, "%.4f", Arrays.copyOf(new Object[]{Float.valueOf(yFraction)}, 1));

        Function2 function2 = this.saver;
        // The same y fraction is stored under both the regular and the wide key.
        function2.invoke("player_mini_pos_y_frac", str);
        function2.invoke("player_wide_mini_pos_y_frac", str);

        // x is saved only outside wide mode, with the same clamp to at least 1 on its divisor.
        if (!this.isWideMode) {
            this.xState.setFloatValue(Float.intBitsToFloat((int) (((Offset) this.positionState.getValue()).getPackedValue() >> 32)));

            float f4 = i - marginPx;
            if (f4 < 1.0f) {
                f4 = 1.0f;
            }

            function2.invoke("player_mini_pos_x_frac", String.format(locale, "%.4f", Arrays.copyOf(new Object[]{Float.valueOf(BrowserUtils.coerceInFloat(Float.intBitsToFloat((int) (((Offset) this.positionState.getValue()).getPackedValue() >> 32)) / f4, 0.0f, 1.0f))}, 1)));
        }
        // If computeScreenPosition throws, a zero offset is used, so the saved absolute position
        // equals the local one.
        if (this.mode == 0) {
            Object screenPosResult;
            try {
                long screenPosition = PlayerLayerKt.computeScreenPosition(view, mutableState);
                screenPosResult = Offsets.offsetOf(screenPosition);

            } catch (Throwable th) {
                screenPosResult = ResultKt.createFailure(th);

            }
            if (screenPosResult instanceof Failure) {
                screenPosResult = Offsets.offsetOf(0L);
            }
            Offset screenPos = (Offset) screenPosResult;

            // Compose Offset packs x in the high 32 bits and y in the low 32 bits as float bits,
            // so each axis is unpacked and added separately.
            float absoluteY = Float.intBitsToFloat((int) (((Offset) this.positionState.getValue()).getPackedValue() & 4294967295L)) + Float.intBitsToFloat((int) (screenPos.getPackedValue() & 4294967295L));

            Float absoluteX = null;
            if (!this.isWideMode) {
                absoluteX = Float.valueOf(Float.intBitsToFloat((int) (screenPos.getPackedValue() >> 32)) + Float.intBitsToFloat((int) (((Offset) this.positionState.getValue()).getPackedValue() >> 32)));
            }
            CoroutineContextsKt.saveMiniPlayerPosition(context, absoluteY, absoluteX, "in-app");
        }
        return Unit.INSTANCE;
    }
}
