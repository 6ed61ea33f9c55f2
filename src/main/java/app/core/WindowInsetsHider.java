/*
 * Hides window insets by passing the inherited insets controller, cast to the platform type, to
 * InsetsCompat.hide; construction is passed to the superclass unchanged.
 */
package app.core;

import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsHider
extends AnimateUtils {
    @Override
    public final void hide() {
        InsetsCompat.hide((WindowInsetsController)this.insetsController);
    }

    public WindowInsetsHider(Window window, DelegatingAdapter adapter, int mode) {
        super(window, adapter, mode);
    }
}
