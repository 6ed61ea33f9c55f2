/*
 * Re-invokes one of two renderContent composables with the modifier, the content and the change
 * flags it captured. $arity picks which one is called. The composer argument passed to invoke is
 * forwarded, and the integer argument is ignored.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ContentAction extends Lambda implements Function2 {
    public final int $arity;
    public final Modifier $block;
    public final Function2 $content;
    public final int $$changed;

    public ContentAction(Modifier composeResult, Function2 function2, int i, int i2) {
        super(2);
        // The last constructor argument is the selector and the third is the saved flags, so the
        // argument order differs from the field order.
        this.$arity = i2;
        this.$block = composeResult;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.$arity) {
            case 0:
                // Bit 0 is set on the saved flags before updateChangedFlags, so the re-run
                // composable is called with its force bit on.
                int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.$$changed | 1);
                ContentKt.renderContent(this.$block, this.$content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any $arity other than 0 calls the ContentLayoutKt version.
            default:
                int updateChangedFlags2 = ChangedFlagsUtil.updateChangedFlags(this.$$changed | 1);
                ContentLayoutKt.renderContent(this.$block, this.$content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
