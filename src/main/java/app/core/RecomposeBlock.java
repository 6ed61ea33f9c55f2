/*
 * Restart lambda for AnimatedVisibilityImpl: it holds the arguments of one call and replays them
 * when Compose recomposes that scope. The change mask passed in is read and ignored. The stored
 * mask is reused with its lowest bit set, which forces the replayed call to run rather than skip.
 */
package app.core;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambda;

public final class RecomposeBlock extends Lambda implements Function2 {
    public final Transition source;
    public final Function1 content;
    public final Modifier modifier;
    public final EnterTransition handler;
    public final ExitTransition options;
    public final Function3 scope;
    public final int changedFlags;

    /**
     * The ComposableLambda is kept as a Function3, which is the type AnimatedVisibilityImpl takes
     * for its content.
     */
    public RecomposeBlock(Transition source, Function1 content, Modifier modifier, EnterTransition handler, ExitTransition options, ComposableLambda scope, int changedFlags) {
        // Arity 2 matches the (Composer, Int) pair the runtime passes when it restarts the scope.
        super(2);
        this.source = source;
        this.content = content;
        this.modifier = modifier;
        this.handler = handler;
        this.options = options;
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        ((Number) rawChanged).intValue();
        // changedFlags | 1 sets the force bit, so a stored mask of 6 becomes 7 and the call
        // recomposes even if its inputs look unchanged. updateChangedFlags then adjusts that mask
        // for the restarted call.
        AnimatedVisibilityKt.AnimatedVisibilityImpl(this.source, this.content, this.modifier, this.handler, this.options, this.scope, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
