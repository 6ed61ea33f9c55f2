package app.core;

import app.core.AE;
import androidx.compose.ui.focus.FocusTargetModifierNode;
import androidx.compose.ui.node.DelegatingNode;
import app.core.I4;
import app.core.N40;
import app.core.Pp;
import app.core.UR;
import app.core.Wc0;
import app.core.aR;
import kotlin.jvm.internal.Ref;

public final class FocusAwareView extends DelegatingNode implements N40, Pp {
    public aR pendingJob;
    public final FocusTargetModifierNode focusNode;

    public FocusAwareView() {
        // The focus target node reports changes through the onFocusStateChange reference. It is
        // attached with delegate and kept so G can query its state.
        FocusTargetModifierNode focusTargetNode = FocusTargets.focusTarget(new AE(2, this, FocusAwareView.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, 0));
        delegate(focusTargetNode);
        this.focusNode = focusTargetNode;
    }

    @Override
    public final void G() {
        // ref is filled by the I4 callback during UR.D, and ref.element may stay null.
        Ref.ObjectRef ref = new Ref.ObjectRef();
        UR.D(this, new I4(4, ref, this));
        Wc0 container = (Wc0) ref.element;
        // When the node is not focused, pendingJob is left unchanged.
        if (this.focusNode.getFocusState().isFocused()) {
            aR job = this.pendingJob;
            // The previous handle's b() is called before replacement, so at most one handle is
            // held. A null container leaves pendingJob null.
            if (job != null) {
                job.b();
            }
            aR handle;
            if (container != null) {
                handle = (aR) container;
                handle.a();
            } else {
                handle = null;
            }
            this.pendingJob = handle;
        }
    }
}
