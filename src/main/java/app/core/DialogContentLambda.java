/*
 * Restart lambda that reruns provideContentStyle with the captured color, text style, content and
 * changed flags. Both variants do the same work.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class DialogContentLambda implements Function2 {
    public final int variant;
    public final long color;
    public final TextStyle state;
    public final Function2 content;
    public final int changedFlags;

    /**
     * Parameters arrive as color, style, content, flags and variant, while the fields start with
     * variant.
     */
    public DialogContentLambda(long j, TextStyle textStyle, Function2 function2, int i, int i2) {
        this.variant = i2;
        this.color = j;
        this.state = textStyle;
        this.content = function2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iUpdateChangedFlags;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The composer's own flags are unboxed and ignored; instead, the stored flags with
                // bit 0 set go through updateChangedFlags, the usual pattern when a composable
                // restarts itself.
                iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
                ContentStyles.provideContentStyle(this.color, this.state, this.content, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
                ContentStyles.provideContentStyle(this.color, this.state, this.content, composer2, iUpdateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
