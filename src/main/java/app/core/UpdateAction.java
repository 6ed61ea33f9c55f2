/*
 * Runs node update work selected by kind. Kind 0 syncs a delegated EffectNode with a configuration
 * read from the node's locals: without one, any child is undelegated and cleared, and with one, a
 * child is created once and delegated. Other kinds read the configuration and return
 * ResultMarker.DEFAULT.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class UpdateAction implements Function0 {

    public final int kind;
    public final ThemeAwareNode target;

    public UpdateAction(ThemeAwareNode node, int i) {
        this.kind = i;
        this.target = node;
    }

    @Override
    public final Object invoke() {
        ThemeAwareNode node = this.target;
        switch (kind) {
            case 0:
                // Attach or detach the child node depending on whether a configuration is present.
                if (((NodeConfiguration) NodeLocals.currentValue(node, ConfigurationLocal.key)) == null) {
                    EffectNode current = node.childNode;
                    if (current != null) {
                        node.undelegate(current);
                    }
                    // Cleared even when already null, so the next call that finds a configuration
                    // builds a fresh child.
                    node.childNode = null;
                    break;
                } else if (node.childNode == null) {
                    Holder2 holder = new Holder2(node, 0);
                    // The new child gets a kind-1 action on the same node as its refresh callback.
                    UpdateAction refresh = new UpdateAction(node, 1);
                    DefaultValues defaults = NodeDefaults.values;
                    EffectNode created = new EffectNode(node.source, node.bounded, node.radius, holder, refresh);
                    node.delegate(created);
                    node.childNode = created;
                    break;
                }
                break;
            default:
                NodeConfiguration configuration = (NodeConfiguration) NodeLocals.currentValue(node, ConfigurationLocal.key);
                return ResultMarker.DEFAULT;
        }
        return Unit.INSTANCE;
    }
}
