/*
 * Restartable wrapper that calls one of two composables with the same two strings, callback and
 * changed flags.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ThemedContentLambda2 implements Function2 {
    public final int classId;
    public final String first;
    public final String second;
    public final Function1 callback;
    public final int changedFlags;

    /**
     * The flags come before `classId` in the argument order; `classId` 0 shows the dialog, and any
     * other value draws the search input.
     */
    public ThemedContentLambda2(String str, String str2, Function1 function1, int i, int i2) {
        this.classId = i2;
        this.first = str;
        this.second = str2;
        this.callback = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                // Bit 1 is ORed into the stored flags before they are normalized, in the form used
                // when a composable is invoked again by its restart scope.
                int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
                ColorUtils2.showDialog(this.first, this.second, this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags2 = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
                // Every non-zero `classId` reaches this branch with exactly the arguments passed
                // to the dialog branch.
                BuiltinPageKt.searchInput(this.first, this.second, this.callback, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
