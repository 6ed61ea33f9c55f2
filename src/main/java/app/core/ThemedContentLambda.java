/*
 * Composable lambda object that re-invokes BuiltinPageKt.settingRowShell with the three flags,
 * content slot, composable content and changed-flag bits captured at creation.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ThemedContentLambda implements Function2 {
    public final Function0 contentSlot;
    public final ComposableLambda styleState;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final int changedFlagsA;
    public final int changedFlagsB;

    /**
     * Values are stored unchanged and read again on each invoke.
     */
    public ThemedContentLambda(boolean z, boolean z2, boolean z3, Function0 function0, ComposableLambda contentFunction, int i, int i2) {
        this.flagA = z;
        this.flagB = z2;
        this.flagC = z3;
        this.contentSlot = function0;
        this.styleState = contentFunction;
        this.changedFlagsA = i;
        this.changedFlagsB = i2;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // ORing 1 into changedFlagsA sets its lowest bit before updateChangedFlags adjusts it,
        // while changedFlagsB is passed through without any change.
        int i = ChangedFlagsUtil.updateChangedFlags(this.changedFlagsA | 1);
        int i2 = this.changedFlagsB;
        ComposableLambda contentFunction = this.styleState;
        Function0 function0 = this.contentSlot;
        boolean z = this.flagB;
        boolean z2 = this.flagC;
        BuiltinPageKt.settingRowShell(this.flagA, z, z2, function0, contentFunction, composer, i, i2);
        return Unit.INSTANCE;
    }
}
