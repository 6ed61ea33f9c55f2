/*
 * One-argument lambda with three stored references whose meaning depends on kind. Kind 0 draws a
 * wrapped Android view into the current Compose canvas. Kind 1 is a drop-target traversal step
 * that stops at the first interested node under the drag position. Kind 2 copies animated alpha,
 * scale and shadow colour into layer properties. Kind 3 is a focus-search predicate. The typed
 * constructors fix kind 0 or 3, and the generic one takes any kind.
 */
package app.core;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDrop_androidKt;

import androidx.compose.ui.node.DelegatableNodeKt;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Canvas;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MultiStepAction extends Lambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The compose node goes into third and the second holder into second, matching what kind 0
     * reads.
     */
    public MultiStepAction(LayoutNodeHolder layoutNodeHolder, ComposeNode composeNode, LayoutNodeHolder layoutNodeHolder2) {
        super(1);
        this.kind = 0;
        this.first = layoutNodeHolder;
        this.third = composeNode;
        this.second = layoutNodeHolder2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ComposeCanvas composeCanvas = ((DrawScope2) obj).getDrawParams().getCanvas();
                ViewHolderBase viewHolder = (LayoutNodeHolder) this.first;
                // Views that are GONE (8) are skipped. drawingInProgress is set for the duration
                // of the draw and is cleared even when nothing gets drawn.
                if (viewHolder.getView().getVisibility() != 8) {
                    viewHolder.drawingInProgress = true;
                    ComposeOwnerView ownerView = ((ComposeNode) this.third).owner;
                    // A detached owner counts as absent, so nothing is drawn. The canvas is
                    // converted to a native Canvas only when a draw will happen.
                    if (!CommonUtils.isAttached(ownerView)) {
                        ownerView = null;
                    }
                    if (ownerView != null) {
                        Canvas canvasA = CanvasConversions.toNativeCanvas(composeCanvas);
                        ownerView.getAndroidViewsHandler$ui().getClass();
                        ((LayoutNodeHolder) this.second).draw(canvasA);
                    }
                    viewHolder.drawingInProgress = false;
                }
                return Unit.INSTANCE;
            case 1:
                TraversalNode traversalNode;
                TraversalNode found = traversalNode = (TraversalNode) obj;
                DropTargetNode dropTargetNode = (DropTargetNode) traversalNode;
                DropTargetNode target = (DropTargetNode) this.second;
                target.getClass();
                TraversalDecision decision;
                // A node matches only if the drag manager lists it as interested and the event's
                // root position hits it. The match is stored in first and traversal stops;
                // otherwise traversal goes on.
                if (((DragDropManager) ((ComposeOwnerView) DelegatableNodeKt.requireOwner(target)).getDragAndDropManager()).interestedNodes.contains(dropTargetNode) && BookmarkExporter.hitTest(dropTargetNode, DragAndDrop_androidKt.getPositionInRoot((DragAndDropEvent) this.third))) {
                    ((ValueRef) this.first).value = found;
                    decision = TraversalDecision.CancelTraversal;
                } else {
                    decision = TraversalDecision.ContinueTraversal;
                }
                return decision;
            case 2:
                MutableDensity om = (MutableDensity) obj;
                AnimatedState state = (AnimatedState) this.first;
                // A missing animation falls back to a default: alpha and scale 1.0, shadow colour
                // PackedValue.DEFAULT. A single state drives both scaleX and scaleY.
                om.setAlpha(state != null ? ((Number) state.getCurrentValue()).floatValue() : 1.0f);
                AnimatedState state2 = (AnimatedState) this.second;
                om.setScaleX(state2 != null ? ((Number) state2.getCurrentValue()).floatValue() : 1.0f);
                om.setScaleY(state2 != null ? ((Number) state2.getCurrentValue()).floatValue() : 1.0f);
                AnimatedState state3 = (AnimatedState) this.third;
                om.setAmbientShadowColor(state3 != null ? ((PackedValue) state3.getCurrentValue()).packed : PackedValue.DEFAULT);
                return Unit.INSTANCE;
            default:
                FocusNode focusNode = (FocusNode) obj;
                boolean z;
                // Returns false at the starting node so the search moves past it. Reaching the
                // root throws. Any other node is judged by the stored predicate.
                if (Intrinsics.areEqual(focusNode, (FocusNode) this.first)) {
                    z = false;
                } else {
                    if (Intrinsics.areEqual(focusNode, ((FocusManagerImpl) this.second).rootFocusNode)) {
                        throw new IllegalStateException("Focus search landed at the root.");
                    }
                    z = (Boolean) ((Function1) (Lambda) this.third).invoke(focusNode);
                }
                return z;
        }
    }

    public MultiStepAction(Object obj, Object obj2, Object obj3, int i) {
        super(1);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public MultiStepAction(FocusNode focusNode, FocusManagerImpl focusManagerImpl, Function1 function1) {
        super(1);
        this.kind = 3;
        this.first = focusNode;
        this.second = focusManagerImpl;
        this.third = (Lambda) function1;
    }
}
