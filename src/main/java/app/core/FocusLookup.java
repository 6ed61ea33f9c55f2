/*
 * Acts as a no-argument function whose result depends on kind. Kind 0 returns the host's default
 * focus. Any other kind looks for a focused child of the host's focus node, either from the node
 * itself or through the owner's active focus node.
 */
package app.core;
import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;

public final class FocusLookup implements Function0 {
    public final int kind;

    public final FocusHost focusHost;


    public FocusLookup(FocusHost host, int kind) {
        this.focusHost = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        switch (this.kind) {
            case 0:
                return focusHost.defaultFocus;
            default:
                FocusNodeState focusNode = this.focusHost.focusNode;
                // Only an attached node is queried; a detached node falls through to the final
                // return null.
                boolean attached = ((ModifierNodeBase) focusNode).node.active;
                if (attached) {
                    FocusState focusState = focusNode.getFocusState();
                    // Ordinals 0 to 2 share the lookup, ordinal 3 breaks out and yields null, and
                    // any other ordinal throws.
                    switch (((Enum<?>) focusState).ordinal()) {
                        case 0:
                        case 1:
                        case 2:
                            // If this node has focus, the search starts here with no key.
                            // Otherwise the owner's active focus node searches using this node's
                            // key, and the result is null when there is no active node.
                            if (focusState.hasFocus()) {
                                result = focusNode.findChildFocus(null);
                            } else {
                                FocusNodeState activeFocusNode = ((FocusManagerImpl) NodeUtils.requireOwner(focusNode).getFocusOwner()).getActiveFocusNode();
                                if (activeFocusNode != null) {
                                    result = activeFocusNode.findChildFocus(NodeUtils.requireKey(focusNode));
                                }
                            }
                            return result;
                        case 3:
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return null;
        }
    }
}
