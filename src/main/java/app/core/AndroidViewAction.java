/*
 * Performs one of six actions on a LayoutNodeHolder, chosen by the kind fixed at construction,
 * each time invoke is called. Kind 2 returns a new SparseArray holding the saved hierarchy state
 * of node.t0. Every other kind returns Unit.INSTANCE, and any kind outside 0 to 4 runs the update
 * block on node.t0.
 */
package app.core;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AndroidViewAction extends Lambda implements Function0 {

    public final int kind;
    public final LayoutNodeHolder node;

    public AndroidViewAction(LayoutNodeHolder node, int kind) {
        super(0);
        this.kind = kind; this.node = node;}

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                node.getLayoutNode().A();
                return Unit.INSTANCE; }
            case 1: {
                // Reads are observed only when node.U is set, the node is attached to a window and
                // the node is the direct parent of its view. If any of these checks fails, nothing
                // happens and Unit is returned.
                if (node.U) { if (node.isAttachedToWindow()) { if (node.getView().getParent() == node) Emitter.h(node).a.observeReads(node, ReadObserverFn.b0, node.getUpdate()); } }
                return Unit.INSTANCE; }
            case 2: {
                SparseArray<Parcelable> sparseArray = new SparseArray<>();

                // A fresh SparseArray is built on every call, so repeated invocations never share
                // or overwrite an earlier saved state.
                node.t0.saveHierarchyState(sparseArray);

                return sparseArray; }
            case 3: {
                // The release block gets node.t0 before LayoutNodeHolder.l runs, so it still sees
                // the view as it was.
                node.getReleaseBlock().invoke(node.t0);
                LayoutNodeHolder.l(node);
                return Unit.INSTANCE; }
            case 4: {
                View view = node.t0;

                node.getResetBlock().invoke(view);
                return Unit.INSTANCE; }
            default: {
                View view = node.t0;

                node.getUpdateBlock().invoke(view);
                return Unit.INSTANCE; }
        }
    }
}
