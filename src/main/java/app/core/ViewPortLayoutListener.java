package app.core;

import android.view.View;

/**
 * Layout listener that tells its viewport controller when the observed view's size changes, then
 * refreshes the viewport on the main thread.
 */
public final class ViewPortLayoutListener implements View.OnLayoutChangeListener {

    public final ViewPortController controller;

    public ViewPortLayoutListener(ViewPortController controller) {
        this.controller = controller;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
                               int oldTop, int oldRight, int oldBottom) {

        // Only width and height are compared, so a view that moves without resizing (left 0→10,
        // right 100→110) returns here.
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            // Nothing to do when the size did not change.
            return;
        }
        // The controller is notified first. checkMainThread then runs before getViewPort is read,
        // so that read happens only on the main thread.
        controller.onSizeChanged();
        AppUtils.checkMainThread();
        controller.getViewPort();

    }

}
