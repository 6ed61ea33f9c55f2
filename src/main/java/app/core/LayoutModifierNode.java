/*
 * A Modifier node that measures its single child with the incoming constraints. It hands the
 * result to createSession together with a PlacementAction built from selector 6, this node and the
 * measured child. All four intrinsic-size queries are delegated to HashUtils helpers with this
 * node as the first argument. The public fields block and enforceIncoming are not read inside this
 * class.
 */
package app.core;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.DrawModifier;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

public final class LayoutModifierNode extends Modifier.Node implements DrawModifier {
    public Function1 block;
    public boolean enforceIncoming;

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scrollHost, IntrinsicMeasurable measurable2, int i) {
        return HashUtils.maxHeight(this, scrollHost, measurable2, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scrollHost, IntrinsicMeasurable measurable2, int i) {
        return HashUtils.maxWidth(this, scrollHost, measurable2, i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scrollHost, IntrinsicMeasurable measurable2, int i) {
        return HashUtils.minHeight(this, scrollHost, measurable2, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scrollHost, IntrinsicMeasurable measurable2, int i) {
        return HashUtils.minWidth(this, scrollHost, measurable2, i);
    }

    @Override
    public final MeasureResult measure(FrameProvider frameProvider, Measurable measurable2, long j) {
        // The child is measured against the constraints j unchanged. createSession then receives
        // the measured centerX and centerY with an empty alignment set, and placement is deferred
        // to the PlacementAction.
        final OffsetLayoutBase measured = PackedConstraints.measure(measurable2, j);
        return frameProvider.createSession(measured.centerX, measured.centerY, Alignment.EMPTY, new PlacementAction(6, this, measured));
    }
}
