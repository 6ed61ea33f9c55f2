/*
 * Re-runs a composable back handler when Compose restarts its group: invoke receives the Composer
 * and calls BackHandler again with the stored enabled flag, callback and default flags.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.activity.compose.BackHandlerKt;

public final class BodyRestartLambda implements Function2 {

    public final Function0 action;

    public final boolean flag;

    public final int changed;

    public final int defaultFlags;

    public BodyRestartLambda(boolean flag, Function0 action, int changed, int defaultFlags) {
        this.flag = flag;
        this.action = action;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The lowest bit is set on the saved change mask before updateChangedFlags normalizes it,
        // so the restarted call gets its own mask rather than the caller's raw one.
        BackHandlerKt.BackHandler(this.flag, this.action, (Composer) obj, ChangedFlagsUtil.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
