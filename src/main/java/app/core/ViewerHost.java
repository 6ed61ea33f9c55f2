package app.core;

import androidx.compose.runtime.State;

/**
 * The state of a lazy list viewer. Its controller holds the range of item indexes near the visible
 * ones, which the item key map is built for.
 */
public final class ViewerHost {
    public final Controller controller;

    public ViewerHost(Controller controller) {
        this.controller = controller;
    }

    /**
     * Holds the state of the index range near the visible items, an IntRange.
     */
    public static final class Controller {
        public final State contentSize;

        public Controller(State contentSize) {
            this.contentSize = contentSize;
        }
    }
}
