/*
 * Captures every argument of one SelectableControl.render call and replays that call when Compose
 * invokes it with a Composer, so it can serve as the restart lambda for that composable. The
 * second invoke argument is never read, and the result is always Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeLambdaWrapper implements Function2 {
    public final boolean enabled;
    public final Function0 content;
    public final Modifier.Companion colors;
    public final long elevation;
    public final ShapeStyle shapes;
    public final TypographyStyle typography;
    public final ControlColors layoutDirection;
    public final long contentPadding;
    public final float minWidth;
    public final float minHeight;
    public final ComposableLambda border;
    /**
     * These two masks are never passed on as stored; each invoke sends them through
     * updateChangedFlags first.
     */
    public final int flags;
    public final int changedFlags;

    public ComposeLambdaWrapper(boolean enabled, Function0 content, Modifier.Companion colors, long elevation,
                                    ShapeStyle shapes, TypographyStyle typography, ControlColors layoutDirection, long contentPadding, float minWidth,
                                    float minHeight, ComposableLambda border, int flags, int changedFlags) {
        this.enabled = enabled;
        this.content = content;
        this.colors = colors;
        this.elevation = elevation;
        this.shapes = shapes;
        this.typography = typography;
        this.layoutDirection = layoutDirection;
        this.contentPadding = contentPadding;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.border = border;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // ORing in bit 0 marks the replayed call as forced, so render runs again instead of
        // skipping on unchanged inputs; the second mask is only refreshed.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        float minHeightValue = minHeight;
        ComposableLambda border = this.border;
        // Values reach render in the order they were captured, so reordering parameters here or in
        // the constructor would shift values into the wrong slots.
        SelectableControl.render(enabled, content, colors, elevation, shapes, typography, layoutDirection, contentPadding, minWidth, minHeightValue, border, composer, updatedFlags, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
