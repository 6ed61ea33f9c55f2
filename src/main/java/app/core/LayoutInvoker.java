/*
 * Captures every argument of a composable call so that it can be restarted. When invoked with a
 * composer, it calls ContentRestarter.restart with the stored values and that composer, then
 * returns Unit.
 */
package app.core;
import androidx.compose.foundation.interaction.InteractionSource;

import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.TextFieldColors;

public final class LayoutInvoker implements Function2 {
    public final CharSequence text;
    public final boolean enabled;
    /**
     * Changed-bit word from the original call; the low bit is added at restart.
     */
    public final int changeFlags;
    public final PageState pageState;
    public final boolean readOnly;
    public final InteractionSource style;
    public final Function2 content;
    /**
     * Second flag word, passed through updateChangedFlags as stored, without the added bit.
     */
    public final int extraFlags;
    public final ComposableLambda modifier;
    public final TextFieldColors shape;
    public final Function2 onChange;
    public final ComposableLambda startValue;
    public final PaddingValues colors;
    public final ComposableLambda endValue;

    public LayoutInvoker(final CharSequence text, final Function2 content, final PageState pageState, final ComposableLambda startValue, final ComposableLambda endValue, final Function2 onChange, final boolean enabled, final boolean readOnly, final InteractionSource style, final PaddingValues colors, final TextFieldColors shape, final ComposableLambda modifier, final int changeFlags, final int extraFlags) {
        this.text = text;
        this.content = content;
        this.pageState = pageState;
        this.startValue = startValue;
        this.endValue = endValue;
        this.onChange = onChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.style = style;
        this.colors = colors;
        this.shape = shape;
        this.modifier = modifier;
        this.changeFlags = changeFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // restart takes the values in constructor order, not in field declaration order, so keep
        // the two in step when adding a parameter. OR-ing 0x1 into the first word sets the force
        // bit that shouldExecute tests. Example: 0x10 becomes 0x11, and (0x11 & 0x11) != 0x10, so
        // the restarted body runs.
        ContentRestarter.restart(this.text, this.content, this.pageState, this.startValue, this.endValue, this.onChange, this.enabled, this.readOnly, this.style, this.colors, this.shape, this.modifier, (Composer)o, ChangedFlagsUtil.updateChangedFlags(this.changeFlags | 0x1), ChangedFlagsUtil.updateChangedFlags(this.extraFlags));
        return Unit.INSTANCE;
    }
}
