package app.core;

import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function0;

/**
 * A scrollable container's bring-into-view state: the pending requests, whether the focused child
 * is still being followed, where that child is, and the viewport's size in pixels.
 */
public final class BringIntoViewNode {
    public final PendingRequests requests = new PendingRequests();
    /** Gives the focused child's bounds in the viewport, or null when there is none. */
    public final Function0 focusedBounds;
    /** Whether the content scrolls vertically; otherwise it scrolls horizontally. */
    public final boolean vertical;
    public boolean trackFocus;
    public int viewportWidth;
    public int viewportHeight;

    public BringIntoViewNode(Function0 focusedBounds, boolean vertical) {
        this.focusedBounds = focusedBounds;
        this.vertical = vertical;
    }

    /**
     * Whether the bounds lie fully inside the viewport along the scroll axis. The size is packed
     * as an IntSize (width in the high 32 bits, height in the low 32 bits). Bit 1 of mask stands
     * for the size's default and bit 2 for the margin's, as in a Kotlin default-argument call: the
     * default size is the node's viewport and the default margin is 0. The margin widens the
     * viewport at both ends.
     */
    public static boolean isFullyVisible(BringIntoViewNode node, Rect bounds, long size, int margin, int mask) {
        if ((mask & 1) != 0) {
            size = (((long) node.viewportWidth) << 32) | (((long) node.viewportHeight) & 0xFFFFFFFFL);
        }
        if ((mask & 2) != 0) {
            margin = 0;
        }
        float extent = node.vertical ? (float) ((int) (size & 0xFFFFFFFFL)) : (float) ((int) (size >> 32));
        float start = node.vertical ? bounds.getTop() : bounds.getLeft();
        float end = node.vertical ? bounds.getBottom() : bounds.getRight();
        return start >= -margin && end <= extent + margin;
    }

    /**
     * The distance to scroll so the focused child comes into view, as the animator decides it
     * along the scroll axis. It is 0 when focus is not followed or the child has no bounds. A size
     * of 0 means the node's own viewport size; otherwise it is an IntSize packed as above.
     */
    public static Float scrollDelta(BringIntoViewNode node, ScrollAnimator animator, long size) {
        if (!node.trackFocus) {
            return Float.valueOf(0.0f);
        }
        Rect bounds = (Rect) node.focusedBounds.invoke();
        if (bounds == null) {
            return Float.valueOf(0.0f);
        }
        int width = size == 0L ? node.viewportWidth : (int) (size >> 32);
        int height = size == 0L ? node.viewportHeight : (int) (size & 0xFFFFFFFFL);
        if (node.vertical) {
            return Float.valueOf(animator.calculateScrollDistance(bounds.getTop(), bounds.getHeight(), (float) height));
        }
        return Float.valueOf(animator.calculateScrollDistance(bounds.getLeft(), bounds.getWidth(), (float) width));
    }
}
