/*
 * Hover-icon node that reacts only to pointer types 3 and 4. It passes the chosen icon to the N4
 * holder read from the composition local Wp.v, and skips the update when that holder is null.
 */
package app.core;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

public final class StylusHoverIconNode extends KJ {
    public StylusHoverIconNode(E6 owner, Hx config) {
        super(owner, config);
    }

    @Override
    public final boolean G0(int pointerType) {
        return pointerType == 3 || pointerType == 4;
    }

    @Override
    public final void E0(Ih0 icon) {
        Jh0 holder = (Jh0) CompositionLocalConsumerModifierNodeKt.currentValueOf(this, Wp.v);
        if (holder != null) {
            ((N4) holder).a = icon;
        }
    }

    @Override
    public final Object q() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }
}
