/*
 * Moves the overlay layout's S member up or down with a translationY animation. The action code
 * picks the direction, and run stores the started animation in m0 with n0 as its listener.
 */
package app.core;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarOffsetRunnable implements Runnable {
    /**
     * 0 slides S back to translationY 0; any other value slides it up by its full height.
     */
    public final int action;
    public final ActionBarOverlayLayout layout;

    public ActionBarOffsetRunnable(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
        this.action = i;
        this.layout = actionBarOverlayLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
                actionBarOverlayLayout.h();
                actionBarOverlayLayout.m0 = actionBarOverlayLayout.S.animate().translationY(0.0f).setListener(actionBarOverlayLayout.n0);
                return;
            default:
                ActionBarOverlayLayout actionBarOverlayLayout2 = this.layout;
                actionBarOverlayLayout2.h();
                // The target is minus the current height, so a height of 120 animates to
                // translationY -120 and S ends just above its own top edge.
                actionBarOverlayLayout2.m0 = actionBarOverlayLayout2.S.animate().translationY(-actionBarOverlayLayout2.S.getHeight()).setListener(actionBarOverlayLayout2.n0);
                return;
        }
    }
}
