package app.core;

/**
 * The mini window's resize rule: the window is resized from its bottom-right corner and stays
 * 16:9, its top-left corner staying where it was.
 */
public final class SpacerComposable {
    private SpacerComposable() {
    }

    /**
     * The mini window after a resize drag of dragX, dragY pixels from the corner of a window that
     * was startWidth wide at startLeft, startTop. The width changes by the drag along the axis it
     * moved most on (a vertical drag turned into width at 16:9; a drag up or left makes the window
     * smaller), and is kept at least minWidth and at
     * most maxWidth, the room right of the left edge (up to rightEdge) and the room below the top
     * (down to containerHeight); a cap below minWidth wins over the minimum, so a window in too
     * little room comes out smaller than the minimum. The left edge stays at least leftInset, and
     * the top stays between topBound and the lowest top at which the new height still fits. For
     * example, a 160 px window at (0, 123.5) dragged by (60, 10) in a 320 x 470 area becomes
     * 220 x 123.75 at the same place.
     */
    public static MiniWindowResize resizeMini(float startWidth, float startLeft, float startTop, float dragX, float dragY,
            float minWidth, float maxWidth, float leftInset, float rightEdge, float topBound, int containerHeight) {
        float left = Math.max(startLeft, leftInset);
        float top = Math.max(startTop, topBound);
        float grow = Math.abs(dragX) >= Math.abs(dragY * 1.7777778f) ? dragX : dragY * 1.7777778f;
        float cap = Math.min(maxWidth, Math.min(rightEdge - left, (containerHeight - top) * 1.7777778f));
        float width = Math.min(Math.max(startWidth + grow, minWidth), cap);
        float height = width / 1.7777778f;
        float lowestTop = Math.max(topBound, containerHeight - height);
        return new MiniWindowResize(width, height, left, Math.min(top, lowestTop));
    }
}
