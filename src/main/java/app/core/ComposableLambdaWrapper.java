/*
 * Adapts one of three composable calls to a two-argument function that takes a Composer and an
 * int, choosing the call by variant. Cases 0 and 1 unbox and ignore the int, set the low bit of
 * the stored changed flags and normalize them with updateChangedFlags. They then call
 * colorPickerSection or pageHeader with the stored arguments cast to their parameter types. Any
 * other variant forwards every stored argument, the raw flags and the int to
 * ComposableBlock.invokeRestart.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableLambdaWrapper implements Function2 {
    public final int variant;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Declared, assigned and passed after arg2 everywhere, so case 0 hands arg4 in fourth position
     * and arg3 in fifth.
     */
    public final Object arg4;
    public final Object arg3;
    public final Object arg5;
    public final Object arg6;
    public final int changedFlags;

    public ComposableLambdaWrapper(Object arg0, Object arg1, Object arg2, Object arg4, Object arg3, Object arg5, Object arg6, int changedFlags, int variant) {
        this.variant = variant;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant to 1 and stores the arguments in pageHeader's parameter order, so case 1 can
     * pass arg3 before arg4.
     */
    public ComposableLambdaWrapper(String arg0, String arg1, String arg2, Function0 arg3, String arg4, Function0 arg5, Function0 arg6, int changedFlags) {
        this.variant = 1;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer)arg0;
                ((Integer)arg1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ColorUtils2.colorPickerSection((String)this.arg0, (String)this.arg1, (String)this.arg2, (String)this.arg4, (Function0)this.arg3, (Function0)this.arg5, (ComposableLambda)this.arg6, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)arg0;
                ((Integer)arg1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BuiltinPageKt.pageHeader((String)this.arg0, (String)this.arg1, (String)this.arg2, (Function0)this.arg3, (String)this.arg4, (Function0)this.arg5, (Function0)this.arg6, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)arg0;
                // Only this branch passes the int on, and it leaves the changed flags as stored.
                int intValue = (Integer)arg1;
                return ComposableBlock.invokeRestart((ComposableBlock)this.arg0, this.arg1, this.arg2, this.arg4, this.arg3, this.arg5, this.arg6, this.changedFlags, composer, intValue);
            }
        }
    }
}
