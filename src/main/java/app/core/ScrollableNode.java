/*
 * Modifier node that publishes scroll information to a semantics receiver. The constructor stores
 * the scroll state, frame source, orientation and backward-scroll flag, then initScrollState
 * builds the axis range and the optional backward action. applySemantics later writes the scroll
 * action and the range under the key for its axis. It also writes the backward action when
 * present, a viewport query and the frame source's renderer.
 */
package app.core;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.layout.RulerScope;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollableNode extends Modifier.Node implements DrawListener {
    public boolean canScrollBackward;
    public ScrollNodeAction scrollBackAction;
    public final ScrollNodeAction scrollAction;
    public Orientation orientation;
    public AxisRange scrollAxisRange;
    public ScrollPosition state;
    public FrameSource stateSource;

    public ScrollableNode(ScrollPosition state, FrameSource frameSource, Orientation orientation, boolean canScrollBackward) {
        this.state = state;
        this.stateSource = frameSource;
        this.orientation = orientation;
        this.canScrollBackward = canScrollBackward;
        // scrollAction is created once and never rebuilt, unlike the range and the backward
        // action.
        this.scrollAction = new ScrollNodeAction(this, 0);
        this.initScrollState();
    }

    /**
     * Must run before applySemantics, which throws while scrollAxisRange is unset; after
     * canScrollBackward changes it must be called again, since scrollBackAction is only rebuilt
     * here.
     */
    public final void initScrollState() {
        this.scrollAxisRange = new AxisRange(new ScrollNodeValue(this, 0), new ScrollNodeValue(this, 1));
        this.scrollBackAction = this.canScrollBackward ? new ScrollNodeAction(this, 1) : null;
    }

    @Override
    public final void applySemantics(DrawCanvas semanticsPropertyReceiver) {
        StyleTables.prepareReceiver(semanticsPropertyReceiver);
        semanticsPropertyReceiver.set(StyleKeys.scrollAction, this.scrollAction);
        // Vertical uses the vertical range key; any other orientation, including Horizontal, uses
        // the horizontal one.
        if (this.orientation == Orientation.Vertical) {
            AxisRange range = this.scrollAxisRange;
            if (range == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scrollAxisRange");
                throw null;
            }
            PropertyKey verticalKey = StyleKeys.verticalRange;
            PropertyRef property = StyleTables.properties[13];
            semanticsPropertyReceiver.set(verticalKey, range);
        } else {
            AxisRange range = this.scrollAxisRange;
            if (range == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scrollAxisRange");
                throw null;
            }
            PropertyKey horizontalKey = StyleKeys.horizontalRange;
            PropertyRef property = StyleTables.properties[12];
            semanticsPropertyReceiver.set(horizontalKey, range);
        }
        // Without a backward action nothing is written under the backward-scroll key.
        ScrollNodeAction backAction = this.scrollBackAction;
        if (backAction != null) {
            semanticsPropertyReceiver.set(ActionKeys.scrollBackward, new SemanticsAction(null, backAction));
        }
        // A new viewport query and action wrapper are created on each call.
        semanticsPropertyReceiver.set(ActionKeys.viewportQuery, new SemanticsAction(null, new RulerScope(new ScrollNodeValue(this, 2), 23)));
        // The renderer is read from stateSource at each call, so replacing stateSource takes
        // effect the next time semantics are applied.
        DrawSubComposition drawSubComposition = this.stateSource.getRenderer();
        PropertyKey rendererKey = StyleKeys.renderer;
        PropertyRef rendererProperty = StyleTables.properties[24];
        semanticsPropertyReceiver.set(rendererKey, drawSubComposition);
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    @Override
    public final boolean isRelayoutBoundary() {
        return false;
    }

    @Override
    public final boolean usesLookahead() {
        return false;
    }

    @Override
    public final boolean usesParentData() {
        return false;
    }
}
