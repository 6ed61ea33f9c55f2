/*
 * Reports whether a view is currently drawing its layout bounds, through one shared singleton.
 */
package app.core;

import android.view.View;

public final class LayoutBoundsChecker {

    public static final LayoutBoundsChecker INSTANCE = new LayoutBoundsChecker();

    public final boolean isLayoutBoundsVisible(View view) {
        return view.isShowingLayoutBounds();
    }
}
