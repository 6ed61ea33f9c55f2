/*
 * Applies one pending mini-window resize as a suspend lambda that never suspends. It acts when the
 * source state holds a resize and no gesture is active. It then moves the stored offset and packed
 * position, switches the player to MINI_FULL and updates the mini scale from the content size.
 * When the content size is positive, it also stores the window position as screen fractions.
 * Finally it clears the source so each resize is consumed once. create copies the captured states
 * with a new continuation, and invoke runs that copy's invokeSuspend.
 */
package app.core;

import android.content.Context;
import android.view.View;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import app.core.PixelSize;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.State;
import kotlin.math.MathKt;

public final class OverlayPositionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Controller2 density;
    public final Context context;
    public final MutableState sourceState;
    public final MutableState isGestureActive;
    public final MutableState offsetState;
    public final MutableState sizeState;
    public final MutableState contentSizeState;
    public final View anchorView;
    public final MutableState anchorOffset;

    public OverlayPositionCoroutine(Controller2 density, Context context, MutableState sourceState, MutableState isGestureActive, MutableState offsetState, MutableState sizeState, MutableState contentSizeState, View anchorView, MutableState anchorOffset, Continuation continuation) {
        super(2, continuation);
        this.density = density;
        this.context = context;
        this.sourceState = sourceState;
        this.isGestureActive = isGestureActive;
        this.offsetState = offsetState;
        this.sizeState = sizeState;
        this.contentSizeState = contentSizeState;
        this.anchorView = anchorView;
        this.anchorOffset = anchorOffset;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OverlayPositionCoroutine(this.density, this.context, this.sourceState, this.isGestureActive, this.offsetState, this.sizeState, this.contentSizeState, this.anchorView, this.anchorOffset, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((OverlayPositionCoroutine) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        State stateFlowValue = (State) this.sourceState;
        ScopeAction2 scopeAction2 = PlayerLayerKt.cornerShapeSmall;
        MiniWindowResize miniWindowResize = (MiniWindowResize) stateFlowValue.getValue();
        Unit unit = Unit.INSTANCE;
        // While the gesture flag is set nothing happens, and the resize stays in the source state
        // for a later run.
        if (miniWindowResize != null && !PlayerLayerKt.readFlag(this.isGestureActive) && Intrinsics.areEqual((MiniWindowResize) this.sourceState.getValue(), miniWindowResize)) {
            PlayerLayerKt.updateOffset(this.offsetState, this.density.toPx(miniWindowResize.width));
            MutableState mutableState = this.sizeState;
            float f = miniWindowResize.x;
            float f2 = miniWindowResize.y;
            // The raw float bits of x go in the upper 32 bits and those of y in the lower 32, the
            // same layout the content size is read with below.
            PlayerLayerKt.writePacked(mutableState, (Float.floatToRawIntBits(f2) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32));
            PlayerController2 playerController2 = PlayerController2.INSTANCE;
            PlayerController2.setNonFullscreenMode(ScreenMode.MINI_FULL);
            PlayerController2.updateMiniScale(new PixelSize((int) (PlayerLayerKt.readPacked(this.contentSizeState) >> 32), (int) (PlayerLayerKt.readPacked(this.contentSizeState) & 4294967295L)), miniWindowResize.width);
            int i = (int) (PlayerLayerKt.readPacked(this.contentSizeState) >> 32);
            if (i > 0 && ((int) (PlayerLayerKt.readPacked(this.contentSizeState) & 4294967295L)) > 0) {
                long anchor = PlayerLayerKt.anchorPosition(this.anchorView, this.anchorOffset);
                Context context = this.context;
                // Each screen extent is at least 1; when AppFlags.rotation is non-zero, width and
                // height are swapped before use.
                int max = Math.max(1, AppFlags.rotation != 0 ? context.getResources().getDisplayMetrics().heightPixels : context.getResources().getDisplayMetrics().widthPixels);
                Context context2 = this.context;
                int max2 = Math.max(1, AppFlags.rotation != 0 ? context2.getResources().getDisplayMetrics().widthPixels : context2.getResources().getDisplayMetrics().heightPixels);
                int widthPx = MathKt.roundToInt(miniWindowResize.width);
                int heightPx = MathKt.roundToInt(miniWindowResize.height);
                // The window position is the anchor plus the resize offset, with the anchor
                // unpacked from the same upper-and-lower layout.
                float intBitsToFloat = Float.intBitsToFloat((int) (anchor >> 32)) + miniWindowResize.x;
                float intBitsToFloat2 = Float.intBitsToFloat((int) (anchor & 4294967295L)) + miniWindowResize.y;
                // The position becomes a fraction of the free space left beside the window, or 0
                // when none is left. On a 1080-pixel-wide screen a 360-pixel window leaves 720,
                // and x = 360 gives 0.5 before the bounds of 0 and 1 are applied.
                int max3 = Math.max(0, max - widthPx);
                int max4 = Math.max(0, max2 - heightPx);
                PlayerController2.setMiniPosition(new MiniPositionFraction(max3 == 0 ? 0.0f : BrowserUtils.coerceInFloat(intBitsToFloat / max3, 0.0f, 1.0f), max4 == 0 ? 0.0f : BrowserUtils.coerceInFloat(intBitsToFloat2 / max4, 0.0f, 1.0f)));
            }
            this.sourceState.setValue(null);
        }
        return unit;
    }
}
