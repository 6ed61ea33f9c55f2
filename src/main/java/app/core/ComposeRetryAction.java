/*
 * Re-invokes one of two composable functions with captured arguments, passing the Composer it
 * receives. Mode 1 calls BodyKt.buttonText with a String and a long. Mode 0, or any other mode,
 * calls TextFieldDecoration.decorate with the long and a Function2. The constructor that is used
 * fixes the mode. The Integer passed as the second invoke argument is unboxed and then ignored.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeRetryAction implements Function2 {
    public final int mode;
    public final Object target;
    public final long value;
    public final int changedFlags;

    /**
     * target holds a Function2 here, and invoke's default branch casts it back to that type.
     */
    public ComposeRetryAction(long value, Function2 target, int changedFlags) {
        this.mode = 0;
        this.value = value;
        this.target = target;
        this.changedFlags = changedFlags;}

    /**
     * target holds a String here, and the mode 1 branch casts it back to String.
     */
    public ComposeRetryAction(String target, long value, int changedFlags) {
        this.mode = 1;
        this.target = target;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        switch (mode){

            case 1: {
                // Both branches OR 1 into the captured flags before passing them through
                // updateChangedFlags. For example, captured flags of 4 go in as 5.
                int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
                long j = value;
                BodyKt.buttonText(((String) target), j, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags2 = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
                long j2 = value;
                TextFieldDecoration.decorate(j2, ((Function2) target), composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
