/*
 * Coroutine body that places the mini player once and never suspends. It acts only when
 * visibleState is true and the IntSize in widthState is positive and no wider than tall. It
 * derives a mini width from PlayerSizing and a 16:9 height, and turns screen targets from
 * ScreenMetrics into an offset relative to playerView's screen origin, clamped inside the captured
 * size. It writes the width in dp to heightState and the packed offset to placementState. It then
 * updates the controller's mini scale and stores the position as fractions of free screen space.
 * Last, it sets visibleState to false.
 */
package app.core;
import android.hardware.configstore.V1_1.DisplayOrientation;
import androidx.compose.ui.layout.LayoutInfo;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.IntSize;

public final class PlacePlayerCoroutine extends SuspendLambda implements Function2 {
    public final DensityProvider density;
    public final Controller2 controller;
    public final LayoutInfo layoutInfo;
    public final Context context;
    public final MutableState visibleState;
    public final MutableState widthState;
    public final MutableState heightState;
    public final View playerView;
    public final MutableState offsetState;
    public final MutableState placementState;

    public PlacePlayerCoroutine(DensityProvider density, Controller2 controller, LayoutInfo layoutInfo, Context context, MutableState visibleState, MutableState widthState, MutableState heightState, View playerView, MutableState offsetState, MutableState placementState, Continuation completion) {
        super(2, completion);
        this.density = density;
        this.controller = controller;
        this.layoutInfo = layoutInfo;
        this.context = context;
        this.visibleState = visibleState;
        this.widthState = widthState;
        this.heightState = heightState;
        this.playerView = playerView;
        this.offsetState = offsetState;
        this.placementState = placementState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each start gets a fresh instance holding the same captured states and the new
        // completion.
        return new PlacePlayerCoroutine(this.density, this.controller, this.layoutInfo, this.context, this.visibleState, this.widthState, this.heightState, this.playerView, this.offsetState, this.placementState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new instance for the call and runs its body at once; the scope argument is not
        // otherwise used.
        return ((PlacePlayerCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        MutableState visible = this.visibleState;
        CornerStyle cornerShape = PlayerLayerKt.cornerShapeSmall;
        boolean isVisible = (Boolean) visible.getValue();
        // When the flag is false, nothing is written and the flag stays as it is.
        if (isVisible) {
            State sizeState = this.widthState;
            // The captured size is packed as width in the high and height in the low 32 bits.
            float capturedWidth = (int) (((IntSize) sizeState.getValue()).getPackedValue() >> 32);
            float capturedHeight = (int) (((IntSize) sizeState.getValue()).getPackedValue() & 0xffffffffL);
            // Example: 1080x2400 passes, while 2400x1080 or 0x0 skip all placement, which also
            // leaves visibleState true.
            if (capturedWidth > 0.0f && capturedHeight > 0.0f && capturedWidth <= capturedHeight) {
                DensityProvider density = this.density;
                Controller2 controller = this.controller;
                float statusBarTop = density.getInsets().top;
                LayoutDirection layoutDirection = LayoutDirection.Ltr;
                // Starts as the left inset; only wide mode keeps this value, because the non-wide
                // branch below overwrites it.
                float finalOffsetX = density.getInsets().left;
                float navigationBarTop = this.layoutInfo.getInsets().top;
                controller.dpToPx(12);
                Math.max(statusBarTop, navigationBarTop);
                PlayerController2 playerController2 = PlayerController2.INSTANCE;
                // The display mode is read from the controller's shared state; FULLSCREEN and null
                // both fall back to MINI_HALF, so mMode below is never either of them.
                ScreenMode mMode = ((PlayerSessionState) PlayerController2.state.getValue()).displayMode;
                if (mMode == ScreenMode.FULLSCREEN) {
                    mMode = null;
                }
                if (mMode == null) {
                    mMode = ScreenMode.MINI_HALF;
                }
                // Rounded sizes are floored at 1 so PixelSize never gets zero: a captured width of
                // 0.3 passes the check above but rounds to 0, which becomes 1.
                int roundedWidth = MathUtils.roundToInt(capturedWidth);
                if (roundedWidth < 1) {
                    roundedWidth = 1;
                }
                int roundedHeight = MathUtils.roundToInt(capturedHeight);
                if (roundedHeight < 1) {
                    roundedHeight = 1;
                }
                // Only the width of the computed mini size is used; the height is derived from it
                // below.
                float miniWidth = PlayerSizing.computeMiniSize(new PixelSize(roundedWidth, roundedHeight), mMode, 1.0f).width;
                float miniWidthDp = controller.pxToDp(miniWidth);
                PlayerLayerKt.writeFloat(this.heightState, miniWidthDp);
                // Fixed 16:9 ratio, e.g. width 640 gives height 360.
                float miniHeight = miniWidth / 1.7777778f;
                View playerView = this.playerView;
                MutableState offsetState = this.offsetState;
                // The origin packs the view's screen X as float bits in the high 32 bits and Y in
                // the low 32.
                long origin = PlayerLayerKt.computeScreenPosition(playerView, offsetState);
                Context context = this.context;
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // A nonzero DisplayOrientation.swapped exchanges the display's width and height.
                float screenWidth = DisplayOrientation.swapped != 0 ? displayMetrics.heightPixels : displayMetrics.widthPixels;
                DisplayMetrics displayMetrics2 = context.getResources().getDisplayMetrics();
                float screenHeight = DisplayOrientation.swapped != 0 ? displayMetrics2.widthPixels : displayMetrics2.heightPixels;
                boolean wideMode = mMode == ScreenMode.MINI_FULL;
                // Top is measured against the longer screen side and left against the shorter;
                // wide mode pins left to 0.
                float targetTop = ScreenMetrics.defaultMiniTop(context, Math.max(screenWidth, screenHeight), miniHeight);
                float targetLeft = wideMode ? 0.0f : ScreenMetrics.defaultMiniLeft(context, Math.min(screenWidth, screenHeight), miniWidth);
                int originY = (int) (origin & 0xffffffffL);
                // Converts the absolute screen target into an offset from the view's own origin.
                float rawTop = targetTop - Float.intBitsToFloat(originY);
                float rangeY = capturedHeight - miniHeight;
                // The upper bound is floored at 0 so the range stays valid when the mini is taller
                // than the capture. Example: target 300, origin Y 100, captured 2400, mini 360
                // gives 200 within 0..2040; a raw value of -50 would become 0.
                float finalOffsetY = BrowserUtils.coerceInFloat(rawTop, 0.0f, rangeY < 0.0f ? 0.0f : rangeY);
                // In wide mode the X offset stays at the left inset set earlier.
                if (!wideMode) {
                    float rawLeft = targetLeft - Float.intBitsToFloat((int) (origin >> 32));
                    float rangeX = capturedWidth - miniWidth;
                    finalOffsetX = BrowserUtils.coerceInFloat(rawLeft, 0.0f, rangeX < 0.0f ? 0.0f : rangeX);
                }
                HandoffLogger logger = HandoffLogger.INSTANCE;
                String kind = wideMode ? "wide" : "mini";
                // Logs the rounded width and the absolute position, which is the origin plus the
                // offset.
                logger.log("PLACE",
                        "in-app " + kind + " placed " + ScreenMetrics.describeScreen() + " -> " + MathUtils.roundToInt(miniWidth) + "w @"
                        + MathUtils.roundToInt(Float.intBitsToFloat((int) (origin >> 32)) + finalOffsetX) + "," + MathUtils.roundToInt(Float.intBitsToFloat(originY) + finalOffsetY));
                // Packs X bits high and Y bits low; masking Y keeps its sign bit from filling the
                // high half when it is widened to long.
                long packedOffset = (long) Float.floatToRawIntBits(finalOffsetX) << 32 | Float.floatToRawIntBits(finalOffsetY) & 0xffffffffL;
                PlayerLayerKt.writeColor(this.placementState, packedOffset);
                // The captured size is read again here as truncated ints, not the rounded and
                // floored values used above.
                PlayerController2.updateMiniScale(new PixelSize((int) (((IntSize) sizeState.getValue()).getPackedValue() >> 32), (int) (((IntSize) sizeState.getValue()).getPackedValue() & 0xffffffffL)),
                        miniWidth);
                // The view position is read again after the offset has been written.
                long position = PlayerLayerKt.computeScreenPosition(playerView, offsetState);
                DisplayMetrics displayMetrics3 = context.getResources().getDisplayMetrics();
                int screenW;
                if (DisplayOrientation.swapped != 0) {
                    screenW = displayMetrics3.heightPixels;
                } else {
                    screenW = displayMetrics3.widthPixels;
                }
                // Both screen sides are floored at 1 pixel.
                int screenH = 1;
                if (screenW < 1) {
                    screenW = 1;
                }
                DisplayMetrics displayMetrics4 = context.getResources().getDisplayMetrics();
                int heightPixels;
                if (DisplayOrientation.swapped != 0) {
                    heightPixels = displayMetrics4.widthPixels;
                } else {
                    heightPixels = displayMetrics4.heightPixels;
                }
                if (heightPixels >= 1) {
                    screenH = heightPixels;
                }
                int miniW = MathUtils.roundToInt(miniWidth);
                int miniH = MathUtils.roundToInt(miniHeight);
                // Absolute on-screen mini position is the view position plus the chosen offset.
                float actualOffsetX = Float.intBitsToFloat((int) (position >> 32)) + finalOffsetX;
                float actualOffsetY = Float.intBitsToFloat((int) (position & 0xffffffffL)) + finalOffsetY;
                // Free space is floored at 0; a zero value maps the fraction to 0 below instead of
                // dividing by zero.
                int spaceX = screenW - miniW;
                if (spaceX < 0) {
                    spaceX = 0;
                }
                int spaceY = screenH - miniH;
                if (spaceY < 0) {
                    spaceY = 0;
                }
                // Example: screen width 1080 and mini width 640 leave 440 free, so an X of 220
                // stores 0.5; results are clamped to 0..1.
                PlayerController2.setMiniPosition(new MiniPositionFraction(spaceX == 0 ? 0.0f : BrowserUtils.coerceInFloat(actualOffsetX / spaceX, 0.0f, 1.0f), spaceY == 0 ? 0.0f : BrowserUtils.coerceInFloat(actualOffsetY / spaceY, 0.0f, 1.0f)));
                // Cleared only after a completed placement, so the block runs once for each time
                // the flag is set.
                visible.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
