/*
 * Re-invokes one of two composables with the captured Modifier and changed flags, chosen by mode.
 * Mode 0 calls boxLayout; any other mode calls FullscreenGlyph with a trailing 0. This lets the
 * composable run again later with the same captured inputs.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeGroupCallback implements Function2 {
    public final int mode;
    public final Modifier content;
    /**
     * Flags captured when the callback was built; each invoke sets bit 0 on them before passing
     * them through updateChangedFlags.
     */
    public final int changed;

    public ComposeGroupCallback(Modifier content, int changed, int mode) {
        this.mode = mode;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (mode) {
            case 0: {
                // Unboxing the second argument here means a null Integer throws in mode 0 only;
                // the default branch never reads it.
                integer.intValue();
                int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                LayoutBoxes.boxLayout(this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                OverlayPlayerChromeKt.FullscreenGlyph(this.content, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
