/*
 * Re-runs ContentBuilder.render with the enabled state, interaction source, modifier, text field
 * colors, theme colors and the two sizes captured when it was built. The composer comes from
 * invoke, and the integer argument is ignored. Only the first of the two saved flag words is
 * rewritten before forwarding.
 */
package app.core;
import androidx.compose.foundation.interaction.InteractionSource;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.TextFieldColors;

public final class ContentRenderer implements Function2 {
    public final float $contentPadding;
    public final float $iconSize;
    public final int $$changed;
    /**
     * This holds the constructor's ninth argument, which is forwarded as render's first flags
     * word. $$changed holds the tenth argument and is forwarded as the second flags word.
     */
    public final int $$changed1;
    public final ContentBuilder this$0;
    public final boolean $enabled;
    public final InteractionSource $source;
    public final Modifier.Companion $modifier;
    public final TextFieldColors $chain;
    public final ThemeColors $colors;

    public ContentRenderer(ContentBuilder contentBuilder, boolean z, InteractionSource flowSource, Modifier.Companion modifierCompanion, TextFieldColors modifierChain, ThemeColors colors, float f, float f2, int i, int i2) {
        this.this$0 = contentBuilder;
        this.$enabled = z;
        this.$source = flowSource;
        this.$modifier = modifierCompanion;
        this.$chain = modifierChain;
        this.$colors = colors;
        // The two floats are saved in constructor order, iconSize first and contentPadding second,
        // and are passed to render in that same order.
        this.$iconSize = f;
        this.$contentPadding = f2;
        this.$$changed1 = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flags word gets bit 0 set and goes through updateChangedFlags. The second
        // word is passed through unchanged.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.$$changed1 | 1);
        this.this$0.render(this.$enabled, this.$source, this.$modifier, this.$chain, this.$colors, this.$iconSize, this.$contentPadding, composer, updateChangedFlags, this.$$changed);
        return Unit.INSTANCE;
    }
}
