/*
 * Semantics modifier node that leaves descendant semantics neither merged nor cleared, reports
 * true for importance to bounds, and adds no properties of its own.
 */
package app.core;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class NoopCallback extends Modifier.Node implements SemanticsModifierNode {
    @Override
    public final boolean getShouldClearDescendantSemantics() {
        return false;
    }

    @Override
    public final boolean getShouldMergeDescendantSemantics() {
        return false;
    }

    @Override
    public final boolean isImportantForBounds() {
        return true;
    }

    /**
     * Empty body: no semantics properties are set on the receiver.
     */
    @Override
    public final void applySemantics(SemanticsPropertyReceiver canvas) {
    }
}
