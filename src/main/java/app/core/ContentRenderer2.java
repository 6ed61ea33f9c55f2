/*
 * Captures thirteen text-field arguments and two flag words, and forwards all of them to
 * composer.b each time it is invoked. The Composer used comes from invoke's first argument, and
 * the flags are adjusted before the call. The result is always Unit.INSTANCE.
 */
package app.core;
import androidx.compose.foundation.interaction.InteractionSource;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.TextFieldColors;

public final class ContentRenderer2 implements Function2 {

    /**
     * This field holds a ContentBuilder, not a Compose Composer. The Composer passed to b is the
     * invoke argument.
     */
    public final ContentBuilder composer;
    public final String label;
    public final Function2 content;
    public final boolean enabled;
    public final boolean readOnly;
    public final ThemeColors themeColors;
    /**
     * Despite its name, this field holds an InteractionSource. It is passed to b in the position
     * after themeColors.
     */
    public final InteractionSource shape;
    public final ComposableLambda onValueChange;
    public final ComposableLambda onDismiss;
    public final Function2 leadingIcon;
    /**
     * Despite its name, this field holds TextFieldColors. It is passed to b after leadingIcon.
     */
    public final TextFieldColors textStyle;
    public final InteractionSource interactionSource;
    public final ComposableLambda colorMapper;

    /**
     * These are the two flag words handed to b. Only the first one is changed with bit 1 before
     * the call.
     */
    public final int changedFlags;
    public final int changedFlags1;


    public ContentRenderer2(ContentBuilder composer, String label, Function2 content, boolean enabled, boolean readOnly, ThemeColors themeColors, InteractionSource shape, ComposableLambda onValueChange, ComposableLambda onDismiss, Function2 leadingIcon, TextFieldColors textStyle, InteractionSource interactionSource, ComposableLambda colorMapper, int changedFlags, int changedFlags1){
        this.composer = composer;
        this.label = label;
        this.content = content;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.themeColors = themeColors;
        this.shape = shape;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.leadingIcon = leadingIcon;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.colorMapper = colorMapper;

        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer currentComposer = (Composer) arg1;

        // changedFlags gets 1 ORed in before updateChangedFlags, so 6 goes in as 7. changedFlags1
        // gets no OR, so 6 goes in as 6.
        int updatedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);

        int updatedFlags1 = ChangedFlagsUtil.updateChangedFlags(this.changedFlags1);

        TextFieldColors textStyle = this.textStyle;
        InteractionSource interactionSource = this.interactionSource;
        ComposableLambda colorMapper = this.colorMapper;
        // b takes its arguments by position, and several neighbours share a type: two booleans,
        // two Function2 values, two InteractionSource values and three ComposableLambda values.
        // Swapping any such pair still compiles but passes the wrong value.
        this.composer.b(this.label, this.content,
            this.enabled, this.readOnly, this.themeColors,
            this.shape, this.onValueChange,
                this.onDismiss, this.leadingIcon, textStyle, interactionSource, colorMapper, currentComposer,
                updatedFlags, updatedFlags1);

        return Unit.INSTANCE;
    }
}
