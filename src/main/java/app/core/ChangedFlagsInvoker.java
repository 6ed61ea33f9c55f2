package app.core;

import app.core.AG0;
import app.core.SF;
import app.core.SK;
import app.core.WF;
import app.core.lp;

/**
 * Re-calls one of three composables, chosen by id, with the captured title, modifier and content.
 */
public final class ChangedFlagsInvoker implements WF {
    public final int id;
    public final SF content;
    public final int flags;
    public final SK modifier;
    public final String title;

    public ChangedFlagsInvoker(String title, SK modifier, SF content, int flags, int id) {
        this.id = id;
        this.title = title;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        lp composer = (lp) obj;
        ((Integer) obj2).intValue();
        switch (id) {
            case 0:
                // Bit 0 is set on the captured flags before they go through updateChangedFlags.
                // Every id applies the same transformation.
                int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                HomePage.actionShortcutCell(this.title, this.modifier, this.content, composer, updateChangedFlags);
                return AG0.a;
            case 1:
                int updateChangedFlags2 = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                BrowserUtils.SheetAction(this.title, this.modifier, this.content, composer, updateChangedFlags2);
                return AG0.a;
            default:
                int updateChangedFlags3 = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                BodyKt.LabeledItem(this.title, this.modifier, this.content, composer, updateChangedFlags3);
                return AG0.a;
        }
    }
}
