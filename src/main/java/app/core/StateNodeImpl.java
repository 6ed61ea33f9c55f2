/*
 * Compose node that resolves a Rect through a resolver function and keeps the last non-null result
 * as a fallback; resolveColorValue exposes that rect's top-left. A derived state supplies
 * currentScheme, and attach and detach mirror the node's attachment into the layoutNode field's
 * attachState and owner.
 */
package app.core;

import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Rect;

public final class StateNodeImpl extends DelegatingNode implements LayoutAware, ColorResolver {
    public NodeHandle handle;
    public Rect cachedColor;
    public final State colorStateValue;
    public Nw0 layoutNode;
    public CacheFlushWorker measureFunction;
    public SuspendClearFlag nodeState;
    public ResolverFunction resolverFunction;

    public StateNodeImpl(
        Nw0 layoutNode,
        CacheFlushWorker measureFunction,
        SuspendClearFlag nodeState,
        ResolverFunction resolverFunction
    ) {
        this.layoutNode = layoutNode;
        this.measureFunction = measureFunction;
        this.nodeState = nodeState;
        this.resolverFunction = resolverFunction;
        // derivedStateOf caches the scheme and recomputes it only when state read inside the
        // lambda changes.
        this.colorStateValue = MutableStateFactory.derivedStateOf(
            new DerivedSchemeLambda(this, 11)
        );
        // Until a resolve succeeds while attached, callers get Rect.Zero.
        this.cachedColor = Rect.Companion.getZero();
    }

    @Override
    public final long resolveColorValue(ResolveContext p) {
        return RectOps.topLeft(this.resolveColor(p));
    }

    @Override
    public final Rect resolveColor(ResolveContext p) {
        if (!this.attached) {
            return this.cachedColor;
        } else {
            Rect resolved = (Rect) this.resolverFunction.invoke(p);
            // A null resolve leaves the cache untouched and returns the previous rect.
            if (resolved == null) {
                return this.cachedColor;
            } else {
                this.cachedColor = resolved;
                return resolved;
            }
        }
    }

    @Override
    public final SchemeHolder currentScheme() {
        return (SchemeHolder)this.colorStateValue.getValue();
    }

    @Override
    public final void onAttach() {
        Nw0 layoutNode = this.layoutNode;
        layoutNode.attachState = AttachState.Attached;
        layoutNode.owner = this;
    }

    @Override
    public final void onDetach() {
        Nw0 layoutNode = this.layoutNode;
        layoutNode.attachState = AttachState.Detached;
        // Clearing owner on detach drops the reference set in onAttach.
        layoutNode.owner = null;
    }
}
