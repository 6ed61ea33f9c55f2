/*
 * Modifier node that sets the pointer hover icon on the host view: it looks up the hover icon
 * service from composition locals, falls back to a default icon when given null, and applies the
 * icon only on API 24 and newer. Pointer types 3 and 4 are rejected.
 */
package app.core;

import android.os.Build;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

public final class PointerHoverIconNode extends HoverIconNode {
    @Override // app.core.HoverIconNode
    public final void applyIcon(HoverIcon hoverIcon) {
        HoverIconService service = (HoverIconService) CompositionLocalConsumerModifierNodeKt.currentValueOf(this, LocalValues.hoverIconService);
        // Without a service in the composition, no icon is applied.
        if (service != null) {
            ViewIconService viewService = (ViewIconService) service;
            HoverIcon icon = hoverIcon;
            if (hoverIcon == null) {
                HoverIcon.Companion.getClass();
                icon = Delays.defaultIcon;
            }
            // View pointer icons exist from API 24 on.
            if (Build.VERSION.SDK_INT >= 24) {
                HoverIconHelper.instance.applyToView(viewService.view, icon);
            }
        }
    }

    @Override // app.core.HoverIconNode
    public final boolean acceptsPointerType(int i) {
        // Only types 3 and 4 return false; every other value, unknown ones included, is accepted.
        return (i == 3 || i == 4) ? false : true;
    }

    @Override // app.core.HoverIconNode
    public final Object getNodeKey() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconNode(IconDescriptor iconDescriptor, IconOptions iconOptions) {
        super(iconDescriptor, iconOptions);
    }
}
