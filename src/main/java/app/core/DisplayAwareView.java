package app.core;

import android.view.Display;

/**
 * A view that redraws itself when the display it is shown on changes, as DisplayChangeListener
 * drives it.
 */
public interface DisplayAwareView {
    /** The display the view is on, or null while it is not attached to one. */
    Display getDisplay();

    /** Redraws the view for the display's new state. */
    void refresh();
}
