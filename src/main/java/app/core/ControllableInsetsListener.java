/*
 * Window insets callback that copies one bit of the controllable insets mask, value 8, into an
 * AtomicBoolean supplied by the caller, who can read it from any thread.
 */
package app.core;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ControllableInsetsListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeVisible;

    public ControllableInsetsListener(AtomicBoolean atomicBoolean) {
        this.imeVisible = atomicBoolean;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // Other bits are ignored, and each callback overwrites the flag rather than combining with
        // earlier values.
        boolean controllable = (i & 8) != 0;
        this.imeVisible.set(controllable);
    }
}
