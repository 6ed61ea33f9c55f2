/*
 * Drag callback that resizes the mini player from the pointer's x and y. It subtracts the stored
 * touch offsets to get the drag, then asks resizeMini for a new rectangle bounded by the insets,
 * viewport top and container height. A finite result with enough width is written to the width and
 * packed offset states, and its scale and fractional screen position are reported to
 * PlayerController2. While isResizing is true, a large enough or edge-reaching drag then switches
 * the player to MINI_FULL.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.IntSize;

// Drag callback that resizes the mini player. Once the resize reaches the maximum
// width, or the right edge after an outward drag, the player switches to MINI_FULL.
public final class MiniResizeDragHandler implements Function2 {
    public final InsetsProvider scope;
    public final Controller2 config;
    public final LayoutInfoProvider layoutInfo;
    public final Context context;
    public final MutableState containerSize;
    public final MutableFloatState startX;
    public final MutableFloatState startY;
    public final MutableFloatState startWidth;
    public final MutableFloatState touchOffsetX;
    public final MutableFloatState touchOffsetY;
    /**
     * Used as a width in dp: it is converted to pixels as the upper width bound, and written as
     * the width when the player maximizes.
     */
    public final float cornerRadiusDp;
    public final MutableState offsetXState;
    public final MutableState offsetYState;
    public final View anchorView;
    public final MutableState sizeState;
    public final boolean isInitialized;
    public final MutableState isResizing;
    public final MutableFloatState minWidthState;
    public final MutableState contentState;

    public MiniResizeDragHandler(InsetsProvider scope, Controller2 config, long value, LayoutInfoProvider layoutInfo, Context context, MutableState writeState, MutableState containerSize, MutableFloatState startX, MutableFloatState startY, MutableFloatState startWidth, MutableFloatState touchOffsetX, MutableFloatState touchOffsetY, float cornerRadiusDp, MutableState offsetXState, MutableState offsetYState, View anchorView, MutableState sizeState, boolean isInitialized, MutableState isResizing, MutableFloatState minWidthState, MutableState contentState, Map map, ViewStateHolder flow, MutableState writeState2, MutableState writeState3, MutableIntState stateFlow, MutableIntState stateFlow2, MutableState writeState4, MutableState writeState5, MutableFloatState startTop, MutableState writeState6, MutableState writeState7, MutableState stateHolder, MutableState stateHolder2, BrowserLaunchRequest job, MutableState pausingScope, State providedValue, Activity activity, MutableState resumingScope, MutableState writeState8) {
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

    @Override
    public final Object invoke(Object rawX, Object rawY) {
        InsetsProvider scope = this.scope;
        Controller2 config = this.config;
        LayoutInfoProvider layoutInfo = this.layoutInfo;
        Context context = this.context;
        State providedValue = this.containerSize;
        MutableFloatState startX = this.startX;
        MutableFloatState startY = this.startY;
        MutableFloatState startWidth = this.startWidth;
        MutableFloatState touchOffsetX = this.touchOffsetX;
        MutableFloatState touchOffsetY = this.touchOffsetY;
        float cornerRadiusDp = this.cornerRadiusDp;
        MutableState offsetXState = this.offsetXState;
        MutableState offsetYState = this.offsetYState;
        View anchorView = this.anchorView;
        MutableState sizeState = this.sizeState;
        boolean isInitialized = this.isInitialized;
        MutableState isResizing = this.isResizing;
        MutableFloatState minWidthState = this.minWidthState;
        MutableState contentState = this.contentState;
        // The arguments arrive boxed; null or a non-Float value fails here.
        float amountX = (Float) rawX;
        float amountY = (Float) rawY;
        LayoutDirection direction = LayoutDirection.Ltr;
        float leftInsetPx = scope.getInsets().left;
        // The container IntSize packs width in the high 32 bits and height in the low 32. Shifting
        // right by 32 gives the width, and masking with 4294967295 gives the height.
        int containerWidth = (int) (((IntSize) providedValue.getValue()).getPackedValue() >> 32);
        LayoutDirection direction2 = LayoutDirection.Ltr;
        float safeRightEdge = containerWidth - scope.getInsets().right;
        // The top bound is the larger of the top inset and the viewport top; for example, 63 and 0
        // give 63.
        float safeTopBound = Math.max((float) scope.getInsets().top, (float) layoutInfo.getViewport().top);
        int containerHeight = (int) (((IntSize) providedValue.getValue()).getPackedValue() & 4294967295L);
        // The minimum width is 120 dp; at density 2.75 that is 330 px.
        float minWidthPx = config.getDensity() * 120.0f;
        float maxWidthPx = config.dpToPx(cornerRadiusDp);
        float newX = startX.getFloatValue();
        float newY = startY.getFloatValue();
        float newWidth = startWidth.getFloatValue();
        float dragX = amountX - touchOffsetX.getFloatValue();
        float dragY = amountY - touchOffsetY.getFloatValue();
        MiniWindowResize result = SpacerComposable.resizeMini(
                newX, newY, newWidth, dragX, dragY, minWidthPx, maxWidthPx, leftInsetPx, safeRightEdge, safeTopBound, containerHeight);
        // Math.abs of NaN or infinity fails the <= Float.MAX_VALUE test, so any non-finite
        // coordinate returns the result without changing state.
        boolean isValid = Math.abs(result.width) <= Float.MAX_VALUE && Math.abs(result.height) <= Float.MAX_VALUE && Math.abs(result.left) <= Float.MAX_VALUE && Math.abs(result.top) <= Float.MAX_VALUE;
        // Widths under half the minimum, for example under 165 px at density 2.75, also leave all
        // state unchanged.
        if (isValid && !(result.width < config.getDensity() * 120.0f * 0.5f)) {
            // The width is stored in dp, while the rest of this method works in pixels.
            PlayerLayerKt.writeDp(offsetXState, config.pxToDp(result.width));
            // Packs left into the high 32 bits and top into the low 32 bits.
            PlayerLayerKt.writeColor(offsetYState, (long) Float.floatToRawIntBits(result.left) << 32 | Float.floatToRawIntBits(result.top) & 0xffffffffL);
            PlayerController2 playerController2 = PlayerController2.INSTANCE;
            PlayerController2.updateMiniScale(new PixelSize((int) (((IntSize) providedValue.getValue()).getPackedValue() >> 32), (int) (((IntSize) providedValue.getValue()).getPackedValue() & 4294967295L)), result.width);
            int containerWidth2 = (int) (((IntSize) providedValue.getValue()).getPackedValue() >> 32);
            int containerHeight2 = (int) (((IntSize) providedValue.getValue()).getPackedValue() & 4294967295L);
            // The fractional position is computed only once the container has a positive size;
            // otherwise control goes straight to the isResizing check.
            if (containerWidth2 > 0 && containerHeight2 > 0) {
                long screenPosition = PlayerLayerKt.computeScreenPosition(anchorView, sizeState);
                Intrinsics.checkNotNullParameter(context, "context");
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // When AppFlags.landscape is nonzero, the display's width and height are swapped;
                // both are floored at 1.
                int screenWidth = AppFlags.landscape != 0 ? displayMetrics.heightPixels : displayMetrics.widthPixels;
                if (screenWidth < 1) {
                    screenWidth = 1;
                }
                DisplayMetrics displayMetrics2 = context.getResources().getDisplayMetrics();
                int screenHeight = AppFlags.landscape != 0 ? displayMetrics2.widthPixels : displayMetrics2.heightPixels;
                if (screenHeight < 1) {
                    screenHeight = 1;
                }
                int miniWidth = MathKt.roundToInt(result.width);
                int miniHeight = MathKt.roundToInt(result.height);
                // The anchor's screen position is unpacked the same way, with x in the high bits
                // and y in the low bits, then offset by the new left and top.
                float positionX = Float.intBitsToFloat((int) (screenPosition >> 32)) + result.left;
                float positionY = Float.intBitsToFloat((int) (screenPosition & 4294967295L)) + result.top;
                int freeWidth = screenWidth - miniWidth;
                if (freeWidth < 0) {
                    freeWidth = 0;
                }
                int freeHeight = screenHeight - miniHeight;
                if (freeHeight < 0) {
                    freeHeight = 0;
                }
                // The stored position is a 0..1 fraction of the free space. For example, screen
                // 1080, mini width 480 and x 300 give 300/600 = 0.5. When there is no free space,
                // the fraction is 0, which avoids dividing by zero.
                PlayerController2.setMiniPosition(new MiniPositionFraction(freeWidth == 0 ? 0.0f : BrowserUtils.coerceInFloat(positionX / freeWidth, 0.0f, 1.0f), freeHeight == 0 ? 0.0f : BrowserUtils.coerceInFloat(positionY / freeHeight, 0.0f, 1.0f)));
            }
            if (!((Boolean) isResizing.getValue())) {
                return result;
            }
            float maxWidth = config.dpToPx(cornerRadiusDp);
            float safeRightEdge2 = safeRightEdge - leftInsetPx;
            float minWidth = config.getDensity() * 120.0f;
            // The usable maximum is the configured width, capped by the safe-area width, but never
            // below 120 dp. For example, max 900, safe width 1000 and min 330 give 900.
            float minMaxWidth = Math.min(maxWidth, safeRightEdge2 < minWidth ? minWidth : safeRightEdge2);
            float newX2 = amountX - touchOffsetX.getFloatValue();
            float newY2 = amountY - touchOffsetY.getFloatValue();
            // A drag must exceed 12 dp on either axis to count as outward, and reaching within 24
            // dp of the safe right edge counts as reaching it.
            float dragSlop = config.dpToPx(12);
            float edgeMargin = config.dpToPx(24);
            float newWidth2 = result.left + result.width;
            float rightLimit = safeRightEdge - edgeMargin;
            boolean shouldMaximize = false;
            boolean reachedRightEdge = newWidth2 >= rightLimit;
            boolean draggedOutward = (newX2 > dragSlop || newY2 > dragSlop) && (result.width > startX.getFloatValue() + 1.0f || newWidth2 >= rightLimit);
            // Maximizes when the width is within 4 px of the usable maximum (for example, 897
            // against 900), or when the right edge reached the limit during an outward drag.
            if (result.width >= minMaxWidth - 4.0f || reachedRightEdge && draggedOutward) {
                shouldMaximize = true;
            }
            if (shouldMaximize) {
                if (!isInitialized) {
                    // When isInitialized is false, startY's value is saved into minWidthState
                    // before the switch.
                    minWidthState.setFloatValue(startY.getFloatValue());
                }
                // The lowest allowed top keeps a 16:9 player of the maximized width inside the
                // container. For example, height 2000 and width 900 give 2000 - 506.25 = 1493.75,
                // which is raised to safeTopBound if it is smaller.
                float maxTop = (int) (((IntSize) providedValue.getValue()).getPackedValue() & 4294967295L) - minMaxWidth / 1.7777778f;
                float safeTopBound3 = maxTop < safeTopBound ? safeTopBound : maxTop;
                float clampedTop = BrowserUtils.coerceInFloat(result.top, safeTopBound, safeTopBound3);
                // Clearing isResizing first makes later drag calls return at the isResizing check
                // instead of maximizing again.
                isResizing.setValue(false);
                contentState.setValue(null);
                PlayerLayerKt.writeDp(offsetXState, cornerRadiusDp);
                PlayerLayerKt.writeColor(offsetYState, Float.floatToRawIntBits(clampedTop) & 0xffffffffL | (long) Float.floatToRawIntBits(leftInsetPx) << 32);
                PlayerController2.setNonFullscreenMode(ScreenMode.MINI_FULL);
                int containerWidth3 = (int) (((IntSize) providedValue.getValue()).getPackedValue() >> 32);
                int containerHeight3 = (int) (((IntSize) providedValue.getValue()).getPackedValue() & 4294967295L);
                // The container size is floored at 1 by 1 before the scale is reported for the
                // usable maximum width.
                PlayerController2.updateMiniScale(new PixelSize(containerWidth3 < 1 ? 1 : containerWidth3, containerHeight3 < 1 ? 1 : containerHeight3), minMaxWidth);
            }
        }
        // The return value is always the resizeMini rectangle, even after the maximized width and
        // position were written.
        return result;
    }
}
