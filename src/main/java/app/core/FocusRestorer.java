package app.core;

import android.view.View;

public final class FocusRestorer extends ModifierNode implements FocusPropertiesHolder {
    @Override
    public final void applyFocusProperties(FocusPropertySink properties) {
        View hostView = ContentKt.hostView(this);
        // Focus is allowed only while the node is attached and the host view has something
        // focusable.
        properties.setCanFocus(this.node.isAttached && ContentKt.hostView(this).hasFocusable());
        View focusedView = hostView.findFocus();
        // The focus area is set only when a view under the host holds focus; its bounds are
        // computed relative to the host.
        if (focusedView != null) {
            properties.setFocusArea(FocusBounds.compute(focusedView, hostView));
        }
    }
}
