/*
 * Adapts one of two composable functions to a two-argument callback taking a Composer and change
 * flags, with kind choosing which. The constructor fixes the arguments, lifecycle owner, content
 * function and both flag values. Each call forwards them unchanged, together with the composer and
 * changed value, and returns whatever the chosen function returns.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.compose.runtime.Composer;

public final class LifecycleEffectTask
implements Fn2 {
    /**
     * 0 routes to LifecycleEffectKt.h; any other value routes to LifecycleEffectKt.b.
     */
    public final int kind;

    public final Object[] args;
    public final LifecycleOwner owner;
    public final Fn1 content;
    public final int flags;
    public final int extraFlags;

    public LifecycleEffectTask(Object[] args, LifecycleOwner owner, Fn1 content, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.args = args;
        this.owner = owner;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                return LifecycleEffectKt.h(this.args, this.owner, this.content, this.flags, this.extraFlags, composer, changed);
            }
            default: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                return LifecycleEffectKt.b(this.args, this.owner, this.content, this.flags, this.extraFlags, composer, changed);
            }
        }
    }
}
