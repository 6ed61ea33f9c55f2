/*
 * Stateless singleton; callers use INSTANCE.handle with a view, a GestureEvent and a ViewFlinger.
 */
package app.core;

import android.view.View;

public final class ViewTouchHandler {
    public static final ViewTouchHandler INSTANCE = new ViewTouchHandler();

    public final boolean handle(View view, GestureEvent event, ViewFlinger context) {
        throw null;
    }
}
