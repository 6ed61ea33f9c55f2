package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Layout modifier that leaves measuring alone and reports false for auto-invalidation.
 */
public final class LayoutModifierNode extends ModifierNode implements DrawModifier {
    public Function1 block;
    public boolean enforceIncoming;

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final int maxIntrinsicHeight(ScrollHost scrollHost, Measurable2 measurable2, int i) {
        return HashUtils.maxHeight(this, scrollHost, measurable2, i);
    }

    @Override
    public final int maxIntrinsicWidth(ScrollHost scrollHost, Measurable2 measurable2, int i) {
        return HashUtils.maxWidth(this, scrollHost, measurable2, i);
    }

    @Override
    public final int minIntrinsicHeight(ScrollHost scrollHost, Measurable2 measurable2, int i) {
        return HashUtils.minHeight(this, scrollHost, measurable2, i);
    }

    @Override
    public final int minIntrinsicWidth(ScrollHost scrollHost, Measurable2 measurable2, int i) {
        return HashUtils.minWidth(this, scrollHost, measurable2, i);
    }

    @Override
    public final TabStateHolder measure(FrameProvider frameProvider, Measurable2 measurable2, long j) {
        // The child is measured with the incoming constraints j unchanged. PlacementAction keeps
        // this node and the measured child for the placement step.
        final OffsetLayoutBase measured = measurable2.measure(j);
        return frameProvider.createSession(measured.centerX, measured.centerY, Alignment.EMPTY, new PlacementAction(6, this, measured));
    }
}
