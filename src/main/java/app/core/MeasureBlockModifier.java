package app.core;

import kotlin.jvm.functions.Function3;

/**
 * Layout node whose measurement comes from a supplied function block. Intrinsic sizes fall back to
 * LayoutIntrinsicDefaults.
 */
public final class MeasureBlockModifier extends ModifierNode implements DrawModifier {
    /**
     * Mutable and not set by any constructor here. measure throws NullPointerException while it is
     * still null.
     */
    public Function3 measureBlock;

    @Override
    public TabStateHolder measure(FrameProvider measureScope, Measurable2 measurable, long j) {
        // The raw long is wrapped in Constraints before the block sees it. The block must return a
        // TabStateHolder, or the cast fails.
        return (TabStateHolder) measureBlock.invoke(measureScope, measurable, new Constraints(j));
    }

    @Override
    public int minIntrinsicWidth(ScrollHost intrinsicMeasureScope, Measurable2 measurable, int i) {
        return LayoutIntrinsicDefaults.minIntrinsicWidth(this, intrinsicMeasureScope, measurable, i);
    }

    @Override
    public int maxIntrinsicWidth(ScrollHost intrinsicMeasureScope, Measurable2 measurable, int i) {
        return LayoutIntrinsicDefaults.maxIntrinsicWidth(this, intrinsicMeasureScope, measurable, i);
    }

    @Override
    public int minIntrinsicHeight(ScrollHost intrinsicMeasureScope, Measurable2 measurable, int i) {
        return LayoutIntrinsicDefaults.minIntrinsicHeight(this, intrinsicMeasureScope, measurable, i);
    }

    @Override
    public int maxIntrinsicHeight(ScrollHost intrinsicMeasureScope, Measurable2 measurable, int i) {
        return LayoutIntrinsicDefaults.maxIntrinsicHeight(this, intrinsicMeasureScope, measurable, i);
    }

    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
