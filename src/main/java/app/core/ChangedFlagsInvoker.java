/*
 * Stores the arguments of one composable call and repeats that call when invoked with a Composer
 * and an Integer. The id picks the target: 0 calls HomePage.actionShortcutCell, 1 calls
 * BrowserUtils.SheetAction, and any other value calls BodyKt.LabeledItem. Each branch passes the
 * stored title, ImageVector, Function0 and adjusted flags.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ChangedFlagsInvoker implements Function2 {
    public final int id;
    public final Function0 content;
    public final int flags;
    public final ImageVector modifier;
    public final String title;

    public ChangedFlagsInvoker(String title, ImageVector modifier, Function0 content, int flags, int id) {
        this.id = id;
        this.title = title;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (id) {
            case 0:
                // Every branch ORs bit 1 into the stored flags before
                // ChangedFlagsUtil.updateChangedFlags and passes the result as the last argument.
                // For example, stored flags 6 become 7 before the update.
                int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                HomePage.actionShortcutCell(this.title, this.modifier, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                BrowserUtils.SheetAction(this.title, this.modifier, this.content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                BodyKt.LabeledItem(this.title, this.modifier, this.content, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
