/*
 * Calls one of six text composables with the captured String and flags, chosen by mode: 0
 * footNote, 1 emptyHint, 2 siteFavicon, 3 translateStrip, 4 bodyText, anything else bodyLarge. It
 * always returns Unit.INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DispatchingCallback implements Function2 {
    public final int mode;
    public final String text;
    public final int changed;

    public DispatchingCallback(int changed, String text, int mode) {
        this.mode = mode;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed and not used after that, so a null second argument
        // throws before any composable runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.changed;
        // Bit 0 is set on the captured flags before they are passed on; mode 4 recomputes the same
        // value inline.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(i | 1);
        String str = this.text;
        int i2 = this.mode;
        switch (i2) {
            case 0:
                BuiltinPageKt.footNote(composer, updateChangedFlags, str);
                break;
            case 1:
                BuiltinPageKt.emptyHint(composer, updateChangedFlags, str);
                break;
            case 2:
                HomePage.siteFavicon(composer, updateChangedFlags, str);
                break;
            case 3:
                BrowserHelpers.translateStrip(composer, updateChangedFlags, str);
                break;
            case 4:
                BodyKt.bodyText(composer, ChangedFlagsUtil.updateChangedFlags(i | 1), str);
                break;
            // Any mode outside 0 to 4, negative values included, falls through to bodyLarge.
            default:
                BodyKt.bodyLarge(composer, updateChangedFlags, str);
                break;
        }
        return Unit.INSTANCE;
    }
}
