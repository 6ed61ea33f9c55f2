/*
 * Places a popup horizontally against an anchor: a point inside the anchor chosen by
 * anchorAlignment, minus a point inside the popup chosen by menuAlignment, plus a fixed offset.
 * Instances compare equal on all three fields.
 */
package app.core;

public final class HorizontalPopupPosition implements HorizontalPositionProvider {
    public final Scale1D menuAlignment;
    public final Scale1D anchorAlignment;
    public final int offset;

    public HorizontalPopupPosition(Scale1D menuAlignment, Scale1D anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int calculatePosition(IntBounds anchorBounds, long windowSize, int popupWidth, DirectionMode layoutDirection) {
        int anchorWidth = anchorBounds.width();
        int anchorOffset = anchorAlignment.align(0, anchorWidth, layoutDirection);
        int menuOffset = -menuAlignment.align(0, popupWidth, layoutDirection);
        // Any direction other than Ltr negates the offset.
        int direction = layoutDirection == DirectionMode.Ltr ? offset : -offset;
        return anchorBounds.left + anchorOffset + menuOffset + direction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HorizontalPopupPosition pos)) return false;
        Scale1D otherMenuAlignment = pos.menuAlignment;
        return menuAlignment.equals(otherMenuAlignment) &&
                anchorAlignment.equals(pos.anchorAlignment) &&
                offset == pos.offset;
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(menuAlignment.bias) * 31;
        return HashUtils.mixFloat(anchorAlignment.bias, result, 31) + offset;
    }

    @Override
    public final String toString() {
        return StringHelpers.finishWith(new StringBuilder("Horizontal(menuAlignment=").append(menuAlignment)
                .append(", anchorAlignment=").append(anchorAlignment).append(", offset="), offset, ')');
    }
}
