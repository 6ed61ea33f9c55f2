/*
 * Serves as a Compose restart lambda that keeps the arguments of one BrowserHelpers.identityStrip
 * call and repeats that call when invoked with a Composer and an Integer. All three variant
 * branches do identical work, and the Integer is unboxed but otherwise unused.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LambdaCallback implements Function2 {
    public final int variant;
    public final String name;
    public final boolean enabled;
    public final String label;
    public final int size;
    public final boolean checked;
    public final int changed;

    /**
     * Parameters map to fields by position, not by name: url to name, next to enabled,
     * transformType to label, prev to size, total to checked and current to changed.
     */
    public LambdaCallback(String url, boolean next, String transformType, int prev, boolean total, int current, int variant) {
        this.variant = variant;
        this.name = url;
        this.enabled = next;
        this.label = transformType;
        this.size = prev;
        this.checked = total;
        this.changed = current;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int flags;
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) first;
                ((Integer) second).intValue();
                // Sets bit 0 of the saved changed flags before updateChangedFlags, as Compose
                // restart lambdas do, so the composable body runs again.
                flags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                BrowserHelpers.identityStrip(this.name, this.enabled, this.label, this.size, this.checked, composer, flags);
                break;
            case 1:
                composer = (Composer) first;
                ((Integer) second).intValue();
                flags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                BrowserHelpers.identityStrip(this.name, this.enabled, this.label, this.size, this.checked, composer, flags);
                break;
            default:
                composer = (Composer) first;
                ((Integer) second).intValue();
                flags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                BrowserHelpers.identityStrip(this.name, this.enabled, this.label, this.size, this.checked, composer, flags);
        }

        return Unit.INSTANCE;
    }
}
