package app.core;

import app.core.AG0;
import app.core.SF;
import app.core.SK;
import app.core.WF;
import app.core.lp;

/**
 * Function object that calls stepperButton again with the captured arguments; the composer's int
 * argument is ignored.
 */
public final class ComposableCallWrapper implements WF {
    public final SF content;
    public final int changedFlags;
    public final float elevation;
    public final String label;
    public final SK shape;

    public ComposableCallWrapper(SK shape, String str, float f, SF content, int i) {
        this.shape = shape;
        this.label = str;
        this.elevation = f;
        this.content = content;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lp composer = (lp) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the captured flags before they are passed on.
        int flags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
        PlayerLayerKt.stepperButton(this.shape, this.label, this.elevation, this.content, composer, flags);
        return AG0.a;
    }
}
