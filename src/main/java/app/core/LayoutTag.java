package app.core;

import androidx.compose.ui.Alignment;

/**
 * Parent data a box child can carry. BoxMeasurePolicy measures a child whose tag sets skipMeasure
 * only after the others, against the size they give the box, so that the child matches the box's
 * size instead of widening it. A tag's alignment, when not null, places the child instead of the
 * box's own alignment (LayoutBoxes.drawItem).
 */
public final class LayoutTag {
    public final Alignment alignment;
    public final boolean skipMeasure;

    public LayoutTag(Alignment alignment, boolean skipMeasure) {
        this.alignment = alignment;
        this.skipMeasure = skipMeasure;
    }
}
