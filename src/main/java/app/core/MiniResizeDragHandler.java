package app.core;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.Map;

import app.core.FN;
import app.core.J20;
import app.core.WF;
import app.core.jX;
import app.core.lP;

// Drag callback that resizes the mini player. Once the resize reaches the maximum
// width, or the right edge after an outward drag, the player switches to MINI_FULL.
public final class MiniResizeDragHandler implements WF {
    public final InsetsProvider scope;
    public final Controller2 config;
    public final LayoutInfoProvider layoutInfo;
    public final Context context;
    public final J20 containerSize;
    public final FloatStateValue startX;
    public final FloatStateValue startY;
    public final FloatStateValue startWidth;
    public final FloatStateValue touchOffsetX;
    public final FloatStateValue touchOffsetY;
    public final float cornerRadiusDp;
    public final J20 offsetXState;
    public final J20 offsetYState;
    public final View anchorView;
    public final J20 sizeState;
    public final boolean isInitialized;
    public final J20 isResizing;
    public final FloatStateValue minWidthState;
    public final J20 contentState;

    public MiniResizeDragHandler(InsetsProvider scope, Controller2 config, long value, LayoutInfoProvider layoutInfo, Context context, J20 writeState, J20 containerSize, FloatStateValue startX, FloatStateValue startY, FloatStateValue startWidth, FloatStateValue touchOffsetX, FloatStateValue touchOffsetY, float cornerRadiusDp, J20 offsetXState, J20 offsetYState, View anchorView, J20 sizeState, boolean isInitialized, J20 isResizing, FloatStateValue minWidthState, J20 contentState, Map map, ViewStateHolder flow, J20 writeState2, J20 writeState3, ValueHolder2 stateFlow, ValueHolder2 stateFlow2, J20 writeState4, J20 writeState5, FloatStateValue startTop, J20 writeState6, J20 writeState7, J20 stateHolder, J20 stateHolder2, BrowserLaunchRequest job, J20 pausingScope, StateFlowValue providedValue, Activity activity, J20 resumingScope, J20 writeState8) {
        this.scope = scope;
        this.config = config;
        this.layoutInfo = layoutInfo;
        this.context = context;
        this.containerSize = containerSize;
        this.startX = startX;
        this.startY = startY;
        this.startWidth = startWidth;
        this.touchOffsetX = touchOffsetX;
        this.touchOffsetY = touchOffsetY;
        this.cornerRadiusDp = cornerRadiusDp;
        this.offsetXState = offsetXState;
        this.offsetYState = offsetYState;
        this.anchorView = anchorView;
        this.sizeState = sizeState;
        this.isInitialized = isInitialized;
        this.isResizing = isResizing;
        this.minWidthState = minWidthState;
        this.contentState = contentState;
    }

    /**
     * Takes the current drag position as two Floats and always returns the computed resize, even
     * when it is rejected and no state is written.
     */
    @Override
    public final Object invoke(Object rawX, Object rawY) {
        InsetsProvider scope = this.scope;
        Controller2 config = this.config;
        LayoutInfoProvider layoutInfo = this.layoutInfo;
        Context context = this.context;
        StateFlowValue providedValue = this.containerSize;
        FloatStateValue startX = this.startX;
        FloatStateValue startY = this.startY;
        FloatStateValue startWidth = this.startWidth;
        FloatStateValue touchOffsetX = this.touchOffsetX;
        FloatStateValue touchOffsetY = this.touchOffsetY;
        float cornerRadiusDp = this.cornerRadiusDp;
        J20 offsetXState = this.offsetXState;
        J20 offsetYState = this.offsetYState;
        View anchorView = this.anchorView;
        J20 sizeState = this.sizeState;
        boolean isInitialized = this.isInitialized;
        J20 isResizing = this.isResizing;
        FloatStateValue minWidthState = this.minWidthState;
        J20 contentState = this.contentState;
        float amountX = (Float) rawX;
        float amountY = (Float) rawY;
        lP direction = lP.Ltr;
        float leftInsetPx = scope.getInsets().left;
        // containerSize packs the width into the high 32 bits and the height into the low 32 bits.
        int containerWidth = (int) (((IntPair2) providedValue.getValue()).packed >> 32);
        lP direction2 = lP.Ltr;
        float safeRightEdge = containerWidth - scope.getInsets().right;
        float safeTopBound = Math.max((float) scope.getInsets().top, (float) layoutInfo.getViewport().top);
        int containerHeight = (int) (((IntPair2) providedValue.getValue()).packed & 4294967295L);
        // The minimum width is 120 dp in pixels, so a density of 2.5 gives 300 px.
        float minWidthPx = config.getDensity() * 120.0f;
        // The maximum width is cornerRadiusDp converted to pixels.
        float maxWidthPx = config.dpToPx(cornerRadiusDp);
        float newX = startX.getFloatValue();
        float newY = startY.getFloatValue();
        float newWidth = startWidth.getFloatValue();
        // The drag is measured from where the touch started, so the stored touch offset is
        // subtracted.
        float dragX = amountX - touchOffsetX.getFloatValue();
        float dragY = amountY - touchOffsetY.getFloatValue();
        MiniWindowResize result = SpacerComposable.resizeMini(
                newX, newY, newWidth, dragX, dragY, minWidthPx, maxWidthPx, leftInsetPx, safeRightEdge, safeTopBound, containerHeight);
        // NaN fails every <= comparison, so NaN and infinite results are rejected as well.
        boolean isValid = Math.abs(result.width) <= Float.MAX_VALUE && Math.abs(result.height) <= Float.MAX_VALUE && Math.abs(result.left) <= Float.MAX_VALUE && Math.abs(result.top) <= Float.MAX_VALUE;
        // A width below half the minimum (60 dp, or 120 px at density 2) is dropped without
        // touching any state.
        if (isValid && !(result.width < config.getDensity() * 120.0f * 0.5f)) {
            PlayerLayerKt.writeDp(offsetXState, config.pxToDp(result.width));
            // Packs left into the high 32 bits and top into the low 32 bits.
            PlayerLayerKt.writeColor(offsetYState, (long) Float.floatToRawIntBits(result.left) << 32 | Float.floatToRawIntBits(result.top) & 0xffffffffL);
            PlayerController2 playerController2 = PlayerController2.instance;
            PlayerController2.updateMiniScale(new PixelSize((int) (((IntPair2) providedValue.getValue()).packed >> 32), (int) (((IntPair2) providedValue.getValue()).packed & 4294967295L)), result.width);
            int containerWidth2 = (int) (((IntPair2) providedValue.getValue()).packed >> 32);
            int containerHeight2 = (int) (((IntPair2) providedValue.getValue()).packed & 4294967295L);
            // Without a measured container, the position fraction is not updated.
            if (containerWidth2 > 0 && containerHeight2 > 0) {
                long screenPosition = PlayerLayerKt.computeScreenPosition(anchorView, sizeState);
                FN.u(context, "context");
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // Width and height are swapped when AppFlags.landscape is set, and both are kept
                // at least 1.
                int screenWidth = AppFlags.landscape != 0 ? displayMetrics.heightPixels : displayMetrics.widthPixels;
                if (screenWidth < 1) {
                    screenWidth = 1;
                }
                DisplayMetrics displayMetrics2 = context.getResources().getDisplayMetrics();
                int screenHeight = AppFlags.landscape != 0 ? displayMetrics2.widthPixels : displayMetrics2.heightPixels;
                if (screenHeight < 1) {
                    screenHeight = 1;
                }
                int miniWidth = jX.Y(result.width);
                int miniHeight = jX.Y(result.height);
                float positionX = Float.intBitsToFloat((int) (screenPosition >> 32)) + result.left;
                float positionY = Float.intBitsToFloat((int) (screenPosition & 4294967295L)) + result.top;
                // Free space is floored at 0, and zero free space gives a fraction of 0 instead of
                // a division by zero. Example: screen 1080, mini 480, position 300 gives 300/600 =
                // 0.5.
                int freeWidth = screenWidth - miniWidth;
                if (freeWidth < 0) {
                    freeWidth = 0;
                }
                int freeHeight = screenHeight - miniHeight;
                if (freeHeight < 0) {
                    freeHeight = 0;
                }
                PlayerController2.setMiniPosition(new MiniPositionFraction(freeWidth == 0 ? 0.0f : BrowserUtils.coerceInFloat(positionX / freeWidth, 0.0f, 1.0f), freeHeight == 0 ? 0.0f : BrowserUtils.coerceInFloat(positionY / freeHeight, 0.0f, 1.0f)));
            }
            // The maximize check only runs while the resize flag is set.
            if (!((Boolean) isResizing.getValue())) {
                return result;
            }
            float maxWidth = config.dpToPx(cornerRadiusDp);
            float safeRightEdge2 = safeRightEdge - leftInsetPx;
            float minWidth = config.getDensity() * 120.0f;
            // The cap is the maximum width, limited to the space between the insets but never
            // below the minimum. Example: max 900, space 800, min 300 gives 800.
            float minMaxWidth = Math.min(maxWidth, safeRightEdge2 < minWidth ? minWidth : safeRightEdge2);
            float newX2 = amountX - touchOffsetX.getFloatValue();
            float newY2 = amountY - touchOffsetY.getFloatValue();
            float dragSlop = config.dpToPx(12);
            float edgeMargin = config.dpToPx(24);
            float newWidth2 = result.left + result.width;
            float rightLimit = safeRightEdge - edgeMargin;
            boolean shouldMaximize = false;
            boolean reachedRightEdge = newWidth2 >= rightLimit;
            // This counts as an outward drag when the pointer moved more than 12 dp on either axis
            // and either the width exceeds startX's value by over 1 px or the right side is at the
            // limit.
            boolean draggedOutward = (newX2 > dragSlop || newY2 > dragSlop) && (result.width > startX.getFloatValue() + 1.0f || newWidth2 >= rightLimit);
            // The 4 px tolerance lets a width just short of the cap count as full.
            if (result.width >= minMaxWidth - 4.0f || reachedRightEdge && draggedOutward) {
                shouldMaximize = true;
            }
            if (shouldMaximize) {
                if (!isInitialized) {
                    minWidthState.setFloatValue(startY.getFloatValue());
                }
                // The top is kept low enough for a 16:9 box of the capped width. Example: height
                // 2000 and width 900 give 2000 - 506.25 = 1493.75. If that is above safeTopBound,
                // the range collapses to safeTopBound.
                float maxTop = (int) (((IntPair2) providedValue.getValue()).packed & 4294967295L) - minMaxWidth / 1.7777778f;
                float safeTopBound3 = maxTop < safeTopBound ? safeTopBound : maxTop;
                float clampedTop = BrowserUtils.coerceInFloat(result.top, safeTopBound, safeTopBound3);
                // Clearing the flag first makes later drag events skip this branch.
                isResizing.setValue(false);
                contentState.setValue(null);
                PlayerLayerKt.writeDp(offsetXState, cornerRadiusDp);
                // The left edge is pinned to the left inset.
                PlayerLayerKt.writeColor(offsetYState, Float.floatToRawIntBits(clampedTop) & 0xffffffffL | (long) Float.floatToRawIntBits(leftInsetPx) << 32);
                PlayerController2.setNonFullscreenMode(ScreenMode.MINI_FULL);
                int containerWidth3 = (int) (((IntPair2) providedValue.getValue()).packed >> 32);
                int containerHeight3 = (int) (((IntPair2) providedValue.getValue()).packed & 4294967295L);
                // Container sizes are floored at 1 before scaling.
                PlayerController2.updateMiniScale(new PixelSize(containerWidth3 < 1 ? 1 : containerWidth3, containerHeight3 < 1 ? 1 : containerHeight3), minMaxWidth);
            }
        }
        return result;
    }
}
