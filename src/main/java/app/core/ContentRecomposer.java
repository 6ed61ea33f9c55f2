/*
 * Restart lambda for a composable call. It keeps every argument of FontWeightHolder.compose and
 * replays that call with a given composer when Compose recomposes the scope. The second invoke
 * argument is unboxed but not used; the stored flags decide what the replay may skip.
 */
package app.core;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

public final class ContentRecomposer extends Lambda implements ComposeFunction2 {
    public final Transition content;
    public final Function1 dismissRequest;
    public final Modifier modifier;
    public final ShapeSpec shape;
    public final BorderSpec border;
    public final ComposeFunction2 onItemClick;
    public final ComposableLambda tonalElevation;
    /**
     * Changed-flag bits from the original call, replayed on each restart.
     */
    public final int changed;

    public ContentRecomposer(Transition snapshotSource, Function1 actionCallback, Modifier modifier, ShapeSpec shapeSpec, BorderSpec borderSpec, ComposeFunction2 composableLambda, ComposableLambda contentFunction, int i) {
        super(2);
        this.content = snapshotSource;
        this.dismissRequest = actionCallback;
        this.modifier = modifier;
        this.shape = shapeSpec;
        this.border = borderSpec;
        this.onItemClick = composableLambda;
        this.tonalElevation = contentFunction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p12) {
        UiComposer composer = (UiComposer) p1;
        ((Number) p12).intValue();
        // OR-ing in bit 1 forces the replayed call to run instead of skipping; updateChangedFlags
        // then adjusts the remaining bits for the new call.
        int updatedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        FontWeightHolder.compose(this.content, this.dismissRequest, this.modifier, this.shape, this.border,
                this.onItemClick, this.tonalElevation, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
