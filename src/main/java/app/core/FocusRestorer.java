/*
 * Focus-property node for Compose content hosted in an Android view: it allows focus only while
 * the node is attached and the host view has something focusable, and when the host view or a view
 * inside it holds focus it reports that view's bounds, from FocusBounds.compute, as the focus
 * area.
 */
package app.core;

import androidx.compose.ui.node.DelegatableNode_androidKt;
import androidx.compose.ui.Modifier;

import android.view.View;

public final class FocusRestorer extends Modifier.Node implements FocusPropertiesHolder {
    @Override
    public final void applyFocusProperties(FocusPropertySink properties) {
        View hostView = DelegatableNode_androidKt.requireView(this);
        properties.setCanFocus(getNode().isAttached() && DelegatableNode_androidKt.requireView(this).hasFocusable());
        View focusedView = hostView.findFocus();
        if (focusedView != null) {
            properties.setFocusArea(FocusBounds.compute(focusedView, hostView));
        }
    }
}
