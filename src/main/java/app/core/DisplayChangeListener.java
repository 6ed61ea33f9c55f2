/*
 * Display listener that refreshes its view when the display the view currently sits on changes;
 * additions and removals are ignored.
 */
package app.core;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final DisplayAwareView view;

    public DisplayChangeListener(DisplayAwareView view) {
        this.view = view;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        DisplayAwareView view = this.view;
        // getDisplay returns null while the view is detached, and then no refresh happens.
        Display display = view.getDisplay();
        if (display != null && display.getDisplayId() == displayId) {
            view.refresh();
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
