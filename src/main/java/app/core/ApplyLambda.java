/*
 * Captures a target together with a block, window options and a layout direction. When the
 * zero-argument lambda is invoked, it passes all three to the target's apply method, so that call
 * is deferred until then.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Lambda;

public final class ApplyLambda extends Lambda implements Function0 {
    public final ApplyTarget target;
    public final Function0 block;
    public final WindowOptions options;
    public final LayoutDirection layoutDirection;

    public ApplyLambda(ApplyTarget target, Function0 block, WindowOptions options, LayoutDirection layoutDirection) {
        super(0);
        this.target = target;
        this.block = block;
        this.options = options;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final Object invoke() {
        this.target.apply(this.block, this.options, this.layoutDirection);
        return Unit.INSTANCE;
    }
}
