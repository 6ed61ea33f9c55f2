package app.core;

/**
 * Parent data a box child can carry. BoxMeasurePolicy measures a child whose tag sets skipMeasure
 * only after the others, against the size they give the box, so that the child matches the box's
 * size instead of widening it.
 */
public final class LayoutTag {
    public final boolean skipMeasure;

    public LayoutTag(boolean skipMeasure) {
        this.skipMeasure = skipMeasure;
    }
}
