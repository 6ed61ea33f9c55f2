package app.core;

/**
 * Decides how far a scrollable container scrolls to bring an item into view, as the library's
 * BringIntoViewSpec does: given the item's offset and size along the scroll axis and the
 * container's size, it returns the distance to scroll.
 */
public interface ScrollAnimator {
    float calculateScrollDistance(float offset, float size, float containerSize);
}
