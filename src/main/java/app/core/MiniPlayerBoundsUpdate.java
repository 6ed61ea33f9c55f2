/*
 * Coroutine body that keeps the in-app mini player consistent when the hosting view's size
 * changes. When the mode is IN_APP_MINI and the view has a positive width and height, it stores
 * that size in position. On a real change it refits the 16:9 player width and rescales and clamps
 * the drag offset, then writes both back to offset and dragOffset. It also reports the new scale
 * and a fractional on-screen position to PlayerController2. A real change means an earlier size
 * was stored and differs, neither flag is set and the controller is not fullscreen. In any other
 * mode it resets position to zero.
 */
package app.core;
import kotlin.ResultKt;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.Objects;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.State;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Dp;

public final class MiniPlayerBoundsUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Controller2 gestureState;
    public final Context context;
    public final MutableState miniFrame;
    /**
     * Holds the view size seen on the previous run; a zero value means none was recorded, which
     * skips the refit below.
     */
    public final MutableState position;
    public final View view;
    public final MutableState viewSize;
    public final MutableState hiddenFlag;
    public final MutableState fullscreenFlag;
    public final MutableState offset;
    public final MutableState dragOffset;
    public final MutableState sizeCache;

    public MiniPlayerBoundsUpdate(Controller2 gestureState, Context context, MutableState miniFrame, MutableState position, MutableState viewSize, MutableState fullscreenFlag, MutableState hiddenFlag, MutableState offset, MutableState dragOffset, View view, MutableState sizeCache, Continuation continuation) {
        super(2, continuation);
        this.gestureState = gestureState;
        this.context = context;
        this.miniFrame = miniFrame;
        this.position = position;
        this.viewSize = viewSize;
        this.fullscreenFlag = fullscreenFlag;
        this.hiddenFlag = hiddenFlag;
        this.offset = offset;
        this.dragOffset = dragOffset;
        this.view = view;
        this.sizeCache = sizeCache;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MiniPlayerBoundsUpdate(this.gestureState, this.context, this.miniFrame, this.position, this.viewSize, this.fullscreenFlag, this.hiddenFlag, this.offset, this.dragOffset, this.view, this.sizeCache, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Builds a fresh copy bound to completion and runs it at once; invokeSuspend has no
        // suspension point, so it always finishes within this call and returns Unit.
        return ((MiniPlayerBoundsUpdate) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object coroutineSnapshot) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is started with a failure result.
        ResultKt.throwOnFailure(coroutineSnapshot);
        Unit unit = Unit.INSTANCE;
        State miniFrame$delegate = this.miniFrame;
        ScopeAction2 cornerShapeSmall = PlayerLayerKt.cornerShapeSmall;
        if (((PlayerMode) miniFrame$delegate.getValue()) == PlayerMode.IN_APP_MINI) {
            // Both halves of the packed IntSize must be positive, with width in the high 32 bits
            // and height in the low 32 bits; a zero-sized layout leaves all state untouched.
            if (((int) (((IntSize) this.viewSize.getValue()).getPackedValue() >> 32)) > 0 && ((int) (((IntSize) this.viewSize.getValue()).getPackedValue() & 4294967295L)) > 0) {
                // The old size is read before position is overwritten with the current one, so the
                // check below can compare old and new.
                long previous = ((IntSize) this.position.getValue()).getPackedValue();
                this.position.setValue(IntSizes.intSizeOf(((IntSize) this.viewSize.getValue()).getPackedValue()));
                // A previous value of 0 means no earlier size exists, either on the first run or
                // after leaving mini mode; an unchanged size needs no refit.
                if (previous != 0L && previous != ((IntSize) this.viewSize.getValue()).getPackedValue() && !((Boolean) this.fullscreenFlag.getValue()).booleanValue() && !((Boolean) this.hiddenFlag.getValue()).booleanValue()) {
                    PlayerController2 playerController = PlayerController2.INSTANCE;
                    PlayerSessionState value = (PlayerSessionState) PlayerController2.state.getValue();
                    if (value.displayMode != ScreenMode.FULLSCREEN) {
                        // Player width in px comes from the stored Dp offset, capped first at the
                        // view width and then so its 16:9 height fits the view height. Example: a
                        // 1080x500 view and 1200px gives width 1080, whose height 607.5 exceeds
                        // 500, so width becomes 500 × 1.7777778 ≈ 888.9 and height 500.
                        float scalePx = this.gestureState.toPx(((Dp) this.offset.getValue()).getValue());
                        if (scalePx > ((int) (((IntSize) this.viewSize.getValue()).getPackedValue() >> 32))) {
                            scalePx = (int) (((IntSize) this.viewSize.getValue()).getPackedValue() >> 32);
                        }
                        if ((scalePx / 1.7777778f) > ((int) (((IntSize) this.viewSize.getValue()).getPackedValue() & 4294967295L))) {
                            scalePx = ((int) (((IntSize) this.viewSize.getValue()).getPackedValue() & 4294967295L)) * 1.7777778f;
                        }
                        float defaultPlayerWidthPx = scalePx;
                        float defaultPlayerHeightPx = scalePx / 1.7777778f;
                        float dragXPx = Float.intBitsToFloat((int) (((Offset) this.dragOffset.getValue()).getPackedValue() >> 32));
                        float dragRatioY = Float.intBitsToFloat((int) (((Offset) this.dragOffset.getValue()).getPackedValue() & 4294967295L));
                        // Example: a drag y of 500 on an old height of 1000 becomes 1000 on a new
                        // height of 2000; the old height is floored at 1 to avoid dividing by
                        // zero.
                        int previousHeight = (int) (previous & 4294967295L);
                        // Rescale the vertical drag from the previous height to the new one
                        float dragYPx = (dragRatioY / (previousHeight < 1 ? 1 : previousHeight)) * ((int) (((IntSize) this.viewSize.getValue()).getPackedValue() & 4294967295L));
                        // The drag is clamped so the player stays inside the view; when the player
                        // is as large as the view, the range collapses to 0 and the drag is pinned
                        // there.
                        float maxX = ((int) (((IntSize) this.viewSize.getValue()).getPackedValue() >> 32)) - defaultPlayerWidthPx;
                        if (maxX < 0.0f) {
                            maxX = 0.0f;
                        }
                        float safeDragX = BrowserUtils.coerceInFloat(dragXPx, 0.0f, maxX);
                        float maxY = ((int) (((IntSize) this.viewSize.getValue()).getPackedValue() & 4294967295L)) - defaultPlayerHeightPx;
                        if (maxY < 0.0f) {
                            maxY = 0.0f;
                        }
                        float safeDragY = BrowserUtils.coerceInFloat(dragYPx, 0.0f, maxY);
                        // Stores the refitted width back as Dp, so the next run starts from the
                        // clamped size rather than the original one.
                        PlayerLayerKt.writeDp(this.offset, this.gestureState.pxToDp(defaultPlayerWidthPx));
                        MutableState dragOffset$delegate = this.dragOffset;
                        // Pack x into the high and y into the low 32 bits
                        PlayerLayerKt.writeColor(dragOffset$delegate, (Float.floatToRawIntBits(safeDragY) & 4294967295L) | ((long) Float.floatToRawIntBits(safeDragX) << 32));
                        long screenPos = PlayerLayerKt.computeScreenPosition(this.view, this.sizeCache);
                        // Tells the controller the current view size and the refitted player
                        // width.
                        PlayerController2.updateMiniScale(new PixelSize((int) (((IntSize) this.viewSize.getValue()).getPackedValue() >> 32), (int) (((IntSize) this.viewSize.getValue()).getPackedValue() & 4294967295L)), defaultPlayerWidthPx);
                        // Screen extents along the player's axes, swapped when the display axes are flipped
                        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
                        int screenW;
                        if (AppFlags.landscape != 0) {
                            screenW = displayMetrics.heightPixels;
                        } else {
                            screenW = displayMetrics.widthPixels;
                        }
                        if (screenW < 1) {
                            screenW = 1;
                        }
                        DisplayMetrics displayMetrics2 = this.context.getResources().getDisplayMetrics();
                        int screenH;
                        if (AppFlags.landscape != 0) {
                            screenH = displayMetrics2.widthPixels;
                        } else {
                            screenH = displayMetrics2.heightPixels;
                        }
                        if (screenH < 1) {
                            screenH = 1;
                        }
                        int playerW = MathUtils.roundToInt(defaultPlayerWidthPx);
                        int playerH = MathUtils.roundToInt(defaultPlayerHeightPx);
                        // screenPos is a packed Offset of the view's on-screen origin with x in
                        // the high 32 bits; adding the clamped drag gives the player's absolute
                        // position.
                        float absoluteX = Float.intBitsToFloat((int) (screenPos >> 32)) + safeDragX;
                        float absoluteY = Float.intBitsToFloat((int) (screenPos & 4294967295L)) + safeDragY;
                        int maxAbsX = screenW - playerW;
                        if (maxAbsX < 0) {
                            maxAbsX = 0;
                        }
                        int maxAbsY = screenH - playerH;
                        if (maxAbsY < 0) {
                            maxAbsY = 0;
                        }
                        // Position is stored as a fraction of the free travel on each axis,
                        // clamped to [0, 1], and is 0 when the player fills that axis. Example: a
                        // screen 1080 wide and a player 540 wide leave 540 of travel, so an
                        // absolute x of 270 gives 0.5.
                        PlayerController2.setMiniPosition(new MiniPositionFraction(maxAbsX == 0 ? 0.0f : BrowserUtils.coerceInFloat(absoluteX / maxAbsX, 0.0f, 1.0f), maxAbsY == 0 ? 0.0f : BrowserUtils.coerceInFloat(absoluteY / maxAbsY, 0.0f, 1.0f)));
                        long j = ((IntSize) this.viewSize.getValue()).getPackedValue();
                        long j2 = ((IntSize) this.viewSize.getValue()).getPackedValue();
                        MathUtils.roundToInt(defaultPlayerWidthPx);
                        MathUtils.roundToInt(defaultPlayerHeightPx);
                        Objects.toString(value.displayMode);
                    }
                }
            }
            return unit;
        }
        // Clearing the recorded size means the first run after returning to mini mode only records
        // a size and does no refit.
        this.position.setValue(IntSizes.intSizeOf(0L));
        return unit;
    }
}
