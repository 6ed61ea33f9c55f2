/*
 * Captures the arguments of PlayerAspectQuickMenu so the composable can be invoked again later
 * with only a Composer; the second argument of invoke is not read.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TextContextMenuLambda implements Function2 {
    public final AspectMode aspectMode;
    public final float alpha;
    public final boolean enabled;
    public final boolean expanded;
    public final int flags;
    public final boolean readOnly;
    public final Function0 onClose;
    public final Function1 onSelect;
    public final int kind;

    /**
     * kind is the last parameter, after the flags, and only decides which switch branch runs.
     */
    public TextContextMenuLambda(boolean z, boolean z2, AspectMode aspectMode, boolean z3, float f, Function0 function0, Function1 function1, int i, int kind) {
        this.kind = kind;
        this.enabled = z;
        this.readOnly = z2;
        this.aspectMode = aspectMode;
        this.expanded = z3;
        this.alpha = f;
        this.onClose = function0;
        this.onSelect = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Both branches make the identical call, so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                // ORs 1 into the stored flags and passes them through
                // ChangedFlagsUtil.updateChangedFlags before calling the menu.
                PlayerLayerKt.PlayerAspectQuickMenu(this.enabled, this.readOnly, this.aspectMode, this.expanded, this.alpha, this.onClose, this.onSelect, composer, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                PlayerLayerKt.PlayerAspectQuickMenu(this.enabled, this.readOnly, this.aspectMode, this.expanded, this.alpha, this.onClose, this.onSelect, composer, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
