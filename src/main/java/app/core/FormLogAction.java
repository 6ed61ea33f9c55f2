/*
 * Deferred log call: when invoked, it writes one "FORM" line with the wide and hint flags and both
 * widths cut to whole numbers, then returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class FormLogAction implements Function0 {
    public final boolean hint;
    public final float rawW;
    public final float rawFullWidth;
    public final boolean wide;

    public FormLogAction(boolean z, boolean z2, float f, float f2) {
        // The first flag is wide and the second is hint, the reverse of the field order; the int
        // casts below truncate, so 412.9 logs as 412.
        this.wide = z;
        this.hint = z2;
        this.rawW = f;
        this.rawFullWidth = f2;
    }

    @Override
    public final Object invoke() {
        int i;
        int i2;
        HandoffLogger handoffLogger = HandoffLogger.INSTANCE;
        i = (int) this.rawW;
        i2 = (int) this.rawFullWidth;
        handoffLogger.log("FORM", "chrome form by real width wide=" + this.wide + " hint=" + this.hint + " w=" + i + " full=" + i2);
        return kotlin.Unit.INSTANCE;
    }
}
