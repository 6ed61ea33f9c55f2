package app.core;

import android.view.View;

/**
 * Counts the views' attachments that use it: DisposableAction case 21 detaches the insets
 * listeners and attachListener only when the count falls to 0.
 */
public final class AttachTracker {
    public int attachCount;
    public final View.OnAttachStateChangeListener attachListener;

    public AttachTracker(View.OnAttachStateChangeListener attachListener) {
        this.attachListener = attachListener;
    }
}
