package app.core;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame MainActivity puts between android.R.id.content and the view that setContent created,
 * so the Compose view is its only child and fills it. MainActivity checks for this type so the
 * content is never wrapped twice.
 */
public final class ContentWrapper extends FrameLayout {
    public ContentWrapper(Context context) {
        super(context);
    }
}
