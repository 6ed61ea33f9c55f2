package app.core;

import android.content.Context;
import android.view.View;

/**
 * A button of the floating player window that shows one glyph, such as the lock or the play
 * icon. Clicks and the content description are the plain View ones.
 */
public final class GlyphView extends View {
    /**
     * The glyph shown now. setGlyph replaces it and redraws the view.
     */
    public LockIcon glyph;

    public GlyphView(Context context) {
        super(context);
    }

    /**
     * Shows the given glyph in place of the current one. The view is redrawn on the next frame.
     */
    public final void setGlyph(LockIcon glyph) {
        this.glyph = glyph;
        invalidate();
    }
}
