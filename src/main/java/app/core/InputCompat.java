/*
 * Thin wrappers over newer scroll and editor setters. The velocity setter catches LinkageError, so
 * it does nothing where the method is missing, while the handwriting setter calls straight
 * through.
 */
package app.core;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class InputCompat {
    public static void setFrameContentVelocity(NestedScrollView scrollView, float velocity) {
        try {
            scrollView.setFrameContentVelocity(velocity);
        } catch (LinkageError e) {
            // Not available on this platform version.
        }
    }

    public static void setStylusHandwritingEnabled(EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }
}
