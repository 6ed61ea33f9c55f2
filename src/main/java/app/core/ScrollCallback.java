/*
 * Contract for reporting a scroll factor and dispatching touch steps.
 */
package app.core;

import androidx.compose.ui.layout.MeasureScope;

public interface ScrollCallback {
    float getScrollFactor();

    void dispatchTouch(int step, MeasureScope frame, int[] axis, int[] outIndex);
}
