/*
 * Computes the usable window height in pixels: full display height, minus the visible frame's top
 * inset, minus any part of the visible frame's bottom that extends past the display.
 */
package app.core;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

public final class ScreenHeightHelper {
    public static final ScreenHeightHelper INSTANCE = new ScreenHeightHelper();

    public final int getAvailableHeight(Window window) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int total_screen_height = displayMetrics.heightPixels;
        Rect visibleFrame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        int status_bar_height = visibleFrame.top;
        int navigation_bar_height = 0;
        // Example: a 2000 px display with top 80 gives 1920 when the bottom is 2000, and 1820 when
        // the bottom is 2100.
        if (visibleFrame.bottom > total_screen_height) {
            navigation_bar_height = visibleFrame.bottom - total_screen_height;
        }
        return total_screen_height - (status_bar_height + navigation_bar_height);
    }
}
