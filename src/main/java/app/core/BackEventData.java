/*
 * Copies touch position, progress, swipe edge and frame time from a NavigationEvent into an
 * immutable snapshot, and prints all five fields on request.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventData {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEventData(NavigationEvent navigationEvent) {
        // A null event throws here, before any field is read.
        Intrinsics.checkNotNullParameter(navigationEvent, "navigationEvent");
        this.touchX = navigationEvent.touchX;
        this.touchY = navigationEvent.touchY;
        this.progress = navigationEvent.progress;
        this.swipeEdge = navigationEvent.swipeEdge;
        this.frameTimeMillis = navigationEvent.frameTimeMillis;
    }

    public final String toString() {
        // The printed text is labeled BackEventCompat rather than with this class's own name, so
        // search logs for that label.
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ')';
    }
}
