/*
 * Handles one touch sequence on the in-app mini player. It waits for a press, checks that the
 * player is in mini mode and ready, and requires the press to fall inside the 16:9 mini rectangle
 * and not be claimed by hitTest. It then follows that pointer until release: movement past a slop
 * becomes drag callbacks carrying offsets from the down point, and a release without dragging
 * becomes a tap, double tap or controls toggle. TouchTracker keeps the previous tap's position and
 * time across calls, so consecutive handle runs can pair taps into double taps.
 */
package app.core

import android.view.View
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.math.abs
import androidx.compose.runtime.State

class MiniTouchHandler(
    private val modeState: State<Any>,
    private val readyState: State<Any>,
    private val dimens: Controller2,
    private val hitTest: State<Any>,
    private val touchState: TouchTracker,
    private val controlsMode: ViewStateHolder,
    private val dragListener: State<Any>,
    private val controlsLocked: State<Any>,
    private val doubleTapEnabled: State<Any>,
    private val onTap: State<Any>,
    private val tapEnabled: State<Any>,
    private val fullscreenState: State<Any>,
    private val interactionState: State<Any>,
    private val onDoubleTap: State<Any>,
    private val doubleTapArg: State<Any>,
    private val singleTapArg: State<Any>,
    private val onControlsToggle: State<Any>,
    private val onDragEnd: State<Any>,
    private val sizeState: State<Any>,
    private val initialBounds: Long,
    private val anchorBounds: androidx.compose.runtime.MutableState<Any>,
    private val containerBounds: androidx.compose.runtime.MutableState<Any>,
    private val surfaceBounds: androidx.compose.runtime.MutableState<Any>,
    private val viewportBounds: androidx.compose.runtime.MutableState<Any>,
    private val mainBounds: androidx.compose.runtime.MutableState<Any>,
    private val surfaceView: View,
    private val activeGesture: androidx.compose.runtime.MutableState<Any?>,
) {
    suspend fun AwaitPointerEventScope.handle() {
        // The Initial pass with requireUnconsumed=false sees the press before children do; an
        // already consumed press is rejected on the next line instead.
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        if (down.isConsumed || modeState.value != PlayerMode.IN_APP_MINI) return
        val loadState = readyState.value
        if (loadState != LoadState.READY) {
            HandoffLogger.log("GESTURE", "mini touch bail state=$loadState")
            return
        }
        val size = sizeState.value as androidx.compose.ui.unit.Dp
        val w = dimens.toPx(size.value)
        // 16:9 mini player
        val h = w / 1.7777778f
        val positioned = readPosition(initialBounds, anchorBounds, containerBounds, w, h)
        // readPosition packs two floats into one Long: left's bits in the high 32 bits, top's in
        // the low 32.
        val left = Float.fromBits((positioned shr 32).toInt())
        val top = Float.fromBits((positioned and 0xffff_ffffL).toInt())
        val mapped = adjustPosition(surfaceBounds, viewportBounds, mainBounds, surfaceView, down.position)
        var localX = Float.fromBits((mapped shr 32).toInt())
        var localY = Float.fromBits((mapped and 0xffff_ffffL).toInt())
        // A press outside [left, left+w] × [top, top+h] returns without consuming anything.
        if (localX < left || localX > left + w || localY < top || localY > top + h) return
        if ((hitTest.value as Function2<Float, Float, Boolean>).invoke(localX, localY)) return
        activeGesture.value = null
        touchState.startX = left
        touchState.startY = top
        var downX = localX
        var downY = localY
        var downTime = System.currentTimeMillis()
        var dragging = false
        var moved = awaitPointerEvent(PointerEventPass.Main)
        while (true) {
            // If the tracked pointer vanishes from an event, the gesture ends with no tap or
            // drag-end callback.
            val change = moved.changes.firstOrNull { it.id == down.id } ?: return
            val pressed = change.pressed
            // After dragging starts, consumption by others no longer aborts the gesture.
            if (change.isConsumed && !dragging) return
            val current = adjustPosition(surfaceBounds, viewportBounds, mainBounds, surfaceView, change.position)
            localX = Float.fromBits((current shr 32).toInt())
            localY = Float.fromBits((current and 0xffff_ffffL).toInt())
            // Despite the names, these are differences of mapped coordinates, measured from the
            // down point, not from the previous event.
            val horizontalDp = localX - downX
            val verticalDp = localY - downY
            val elapsed = System.currentTimeMillis() - downTime >= 120L
            // In FULL controls mode the slop is 16dp. Otherwise it is 6dp for the first 120 ms and
            // zero afterwards. So a 5dp move at 100 ms is not a drag, but the same move at 130 ms
            // is.
            val slop = when {
                controlsMode.mode.value == ControlsModeEnum.FULL -> dimens.dpToPx(16)
                elapsed -> 0f
                else -> dimens.dpToPx(6)
            }
            if (!dragging && (abs(horizontalDp) > slop || abs(verticalDp) > slop)) dragging = true
            if (dragging && pressed) {
                change.consume()
                (dragListener.value as Function2<Float, Float, Any>).invoke(horizontalDp, verticalDp)
            }
            if (pressed) {
                moved = awaitPointerEvent(PointerEventPass.Main)
                continue
            }
            if (!dragging) {
                // While locked, no double-tap timing is kept, and onTap fires only when double tap
                // is disabled.
                if (controlsLocked.value as Boolean) {
                    if (!(doubleTapEnabled.value as Boolean)) (onTap.value as Function0<Any>).invoke()
                } else {
                    val now = System.currentTimeMillis()
                    val tap = dimens.dpToPx(32)
                    // a second tap near the previous one counts as a double tap
                    val strictDouble = abs(downX - touchState.lastX) <= tap && abs(downY - touchState.lastY) <= tap
                    touchState.lastX = downX
                    touchState.lastY = downY
                    // For example, a previous tap at 1000 and now = 1200 gives 200, which is in
                    // range. A startTimeMs of 0 yields a huge difference, so it can never pair.
                    val repeated = now - touchState.startTimeMs in 1L..280L
                    if (strictDouble && repeated) {
                        // Clearing the time stops a third quick tap from forming another double
                        // tap with the second.
                        touchState.startTimeMs = 0L
                        if (tapEnabled.value as Boolean) (onDoubleTap.value as Function1<Any?, Any>).invoke(doubleTapArg.value)
                        else (onDoubleTap.value as Function1<Any?, Any>).invoke(singleTapArg.value)
                        (onTap.value as Function0<Any>).invoke()
                    } else {
                        // This timestamp lets the next tap within 280 ms pair with this one.
                        touchState.startTimeMs = now
                        HandoffLogger.log("TAP", "in-app mini single tap -> toggle controls")
                        (onControlsToggle.value as Function0<Any>).invoke()
                    }
                }
            } else {
                // The final offsets are sent once more before onDragEnd, and the time is cleared
                // so a tap right after a drag cannot count as a double.
                val horizontalDp2 = localX - downX
                val verticalDp2 = localY - downY
                (dragListener.value as Function2<Float, Float, Any>).invoke(horizontalDp2, verticalDp2)
                (onDragEnd.value as Function0<Any>).invoke()
                touchState.startTimeMs = 0L
            }
            return
        }
    }
}
