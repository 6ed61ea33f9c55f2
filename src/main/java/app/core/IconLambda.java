/*
 * Draws a stored icon through TextContextMenuIcons.drawIcon when invoked with a Composer. The int
 * argument is unboxed as an Integer and otherwise ignored, so a Number of another type throws
 * ClassCastException.
 */
package app.core;

import android.graphics.drawable.Icon;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class IconLambda implements Function2 {
    public final int kind;
    public final TextContextMenuIcons alignment;
    public final Icon icon;
    public final int changed;

    public IconLambda(TextContextMenuIcons alignment, Icon icon, int changed, int kind) {
        this.kind = kind;
        this.alignment = alignment;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Both branches make the same drawIcon call with the stored flags with bit 0 set, so kind
        // does not change the outcome.
        switch (kind) {
            case 0:
                this.alignment.drawIcon(this.icon, composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                this.alignment.drawIcon(this.icon, composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
