/*
 * Bridges focus changes between Compose nodes and Android autofill. On each focus move, the node
 * losing focus is reported to the AutofillManager as exited. For the node gaining focus, a task
 * keyed by its semantics id is handed to the handler. Both steps act only when the node's
 * semantics configuration holds the Wq0.g or Wq0.h property. The constructor resolves the view's
 * AutofillId up front and throws if there is none, so every instance carries a non-null id.
 */
package app.core;

import android.graphics.Rect;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import androidx.compose.ui.focus.FocusTargetModifierNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class AutofillHelper extends zc implements kE {
    public final Xv listener;
    public final er0 host;
    public final T4 view;
    public final Nk0 handler;
    public final String key;
    public final Rect bounds;
    public final AutofillId autofillId;
    public final g20 cache;
    public boolean attached;

    /**
     * Either argument may be null, as when focus arrives from no node or leaves to none; each
     * non-null side is handled on its own, with the exit reported first.
     */
    @Override
    public final void a(FocusTargetModifierNode before, FocusTargetModifierNode after) {
        if (before != null) {
            LayoutNode bp = DelegatableNodeKt.requireLayoutNode(before);
            if (bp != null) {
                Xq0 config = bp.getSemanticsConfiguration();
                if (config != null) {
                    SemanticsPropertyKey property = Wq0.g;
                    Go0 slots = config.e;
                    if (slots.a(property) || slots.a(Wq0.h)) {
                        // The semantics id is passed to notifyViewExited as the virtual child id.
                        int id = bp.getSemanticsId();
                        ((AutofillManager) this.listener.R).notifyViewExited(this.view, id);
                    }
                }
            }
        }
        if (after != null) {
            LayoutNode bp = DelegatableNodeKt.requireLayoutNode(after);
            if (bp == null) {
                // With no layout node for the new node, nothing is scheduled.
                return;
            }
            Xq0 config = bp.getSemanticsConfiguration();
            if (config != null) {
                SemanticsPropertyKey property = Wq0.g;
                Go0 slots = config.e;
                if (slots.a(property) || slots.a(Wq0.h)) {
                    int id = bp.getSemanticsId();
                    // The s4 callback captures both this helper and the id, so the scheduled work
                    // knows which node gained focus.
                    this.handler.b.w(id, new s4(this, id));
                }
            }
        }
    }

    public AutofillHelper(Xv listener, er0 host, T4 view, Nk0 handler, String key) {
        this.listener = listener;
        this.host = host;
        this.view = view;
        this.handler = handler;
        this.key = key;
        this.bounds = new Rect();
        d1.z(view);
        yc idHolder = wS.r(view);
        AutofillId autofillId;
        if (idHolder != null) {
            autofillId = (AutofillId) idHolder.a;
        } else {
            autofillId = null;
        }
        // A view without an AutofillId cannot be reported to autofill, so construction stops here
        // with an exception.
        if (autofillId == null) {
            throw fi.p("Required value was null.");
        }
        this.autofillId = autofillId;
        this.cache = new g20();
    }
}
