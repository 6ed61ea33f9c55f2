/*
 * Holds the arguments of one Coroutines.render call so it can run later as a composable lambda.
 * invoke casts the composer and recomputes the first flag word. It then passes the stored values
 * in constructor order, followed by the composer and both flag words.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class RenderLambda implements ComposableLambda {
    public final String title;
    public final Modifier modifier;
    /**
     * Holds a TextStyle, which is passed as render's third argument.
     */
    public final TextStyle colors;
    public final int count;
    public final boolean enabled;
    public final int minValue;
    public final int maxValue;
    public final int flags;
    public final int extraFlags;

    public RenderLambda(String title, Modifier modifier, TextStyle colors, int count, boolean enabled,
                       int minValue, int maxValue, int flags, int extraFlags) {
        this.title = title;
        this.modifier = modifier;
        this.colors = colors;
        this.count = count;
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object elementAsIntegerArray) {
        Composer currentComposer = (Composer) composer;
        ((Integer)elementAsIntegerArray).intValue();
        // Bit 0 of flags is forced on before updateChangedFlags; for example, flags 4 becomes 5.
        // extraFlags is passed as stored, without that update.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
        int maxValue = this.maxValue;
        int extraFlags = this.extraFlags;
        Coroutines.render(this.title, this.modifier, this.colors, this.count, this.enabled, this.minValue,
                maxValue, currentComposer, updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
