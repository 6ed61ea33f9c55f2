/*
 * Hands its own updateAction to the onChange callback when attached, and passes null to the same
 * callback when detached.
 */
package app.core;
import androidx.compose.ui.Modifier;

import app.core.J3;

public final class SelectionNode extends Modifier.Node {
    public AndroidViewCallback onChange;
    public final J3 updateAction;

    public SelectionNode(AndroidViewCallback onChange) {
        this.onChange = onChange;
        this.updateAction = new J3(this, 6);
    }

    @Override
    public final void onAttach() {
        this.onChange.invoke(this.updateAction);
    }

    @Override
    public final void onDetach() {
        this.onChange.invoke(null);
    }
}
