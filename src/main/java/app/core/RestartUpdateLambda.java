/*
 * Adapts one of two sheet renderers to a two-argument function that takes a Composer and an int.
 * Variant 0 calls SheetSurface.render, and any other value calls SheetSurfaceFallback.render. Both
 * unbox and ignore the int, set the low bit of the stored changed flags and normalize them with
 * updateChangedFlags. They then pass the stored content, dismiss callback, Modifier.Companion,
 * enabled flag, shape and padding in that order.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

public final class RestartUpdateLambda implements Function2 {
    public final int variant;
    public final ComposableLambda content;
    public final Function0 onDismiss;
    /**
     * The field named colors holds a Modifier.Companion, and the field named modifier holds a
     * PaddingSpec. The render calls use them by type, in third and sixth position.
     */
    public final Modifier.Companion colors;
    public final boolean enabled;
    public final SheetShape shape;
    public final PaddingSpec modifier;
    public final int changedFlags;

    /**
     * Argument order matches the render methods, with the variant last.
     */
    public RestartUpdateLambda(ComposableLambda content, Function0 onDismiss, Modifier.Companion colors, boolean enabled, SheetShape shape, PaddingSpec modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.content = content;
        this.onDismiss = onDismiss;
        this.colors = colors;
        this.enabled = enabled;
        this.shape = shape;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer)arg0;
                ((Integer)arg1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SheetShape shape = this.shape;
                PaddingSpec padding = this.modifier;
                SheetSurface.render(this.content, this.onDismiss, this.colors, this.enabled, shape, padding, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)arg0;
                ((Integer)arg1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SheetShape shape = this.shape;
                PaddingSpec padding = this.modifier;
                SheetSurfaceFallback.render(this.content, this.onDismiss, this.colors, this.enabled, shape, padding, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
