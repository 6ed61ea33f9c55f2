/*
 * Captures every argument of one PlayerLayerKt.PlayerBottomControls call so it can be replayed
 * later as a two-argument function taking a Composer and an Integer. Each invoke rebuilds the
 * three change-flag words through ChangedFlagsUtil.updateChangedFlags, forcing bit 0 on in the
 * first, and passes them with the stored values and the given composer. The fields are final, so
 * every replay uses the values captured at construction.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ParamLambda implements Function2 {
    /**
     * Selects a switch branch in invoke, but every value leads to the same call.
     */
    public final int variant;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final float ratio;
    public final long firstValue;
    public final long secondValue;
    public final boolean fifthFlag;
    public final long thirdValue;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final boolean sixthFlag;
    public final float firstSize;
    public final float secondSize;
    public final float thirdSize;
    public final float fourthSize;
    public final float fifthSize;
    public final float sixthSize;
    public final boolean seventhFlag;
    /**
     * Three change-flag words for the replayed call; only changed gets bit 0 set before updating,
     * while defaults is forwarded untouched.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    /**
     * variant is the last parameter yet only picks the invoke branch; the other arguments are
     * stored one to one under matching names.
     */
    public ParamLambda(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, float ratio, long firstValue, long secondValue, boolean fifthFlag, long thirdValue, Function1 firstCallback, Function1 secondCallback, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, boolean sixthFlag, float firstSize, float secondSize, float thirdSize, float fourthSize, float fifthSize, float sixthSize, boolean seventhFlag, int changed, int changed1, int changed2, int defaults, int variant) {
        this.variant = variant;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.ratio = ratio;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.fifthFlag = fifthFlag;
        this.thirdValue = thirdValue;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.sixthFlag = sixthFlag;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.thirdSize = thirdSize;
        this.fourthSize = fourthSize;
        this.fifthSize = fifthSize;
        this.sixthSize = sixthSize;
        this.seventhFlag = seventhFlag;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override // app.core.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                ((Integer) changedArg).getClass();
                // The OR sets the lowest bit: changed 6 becomes 7 and changed 7 stays 7 before the
                // update.
                int changedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                int changedFlags1 = ChangedFlagsUtil.updateChangedFlags(this.changed1);
                int changedFlags2 = ChangedFlagsUtil.updateChangedFlags(this.changed2);
                // Arguments follow field declaration order with composer inserted after
                // seventhFlag, so any change to the callee's parameter list must be mirrored here
                // and in the other branch.
                PlayerLayerKt.PlayerBottomControls(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.ratio, this.firstValue, this.secondValue, this.fifthFlag, this.thirdValue, this.firstCallback, this.secondCallback, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.sixthFlag, this.firstSize, this.secondSize, this.thirdSize, this.fourthSize, this.fifthSize, this.sixthSize, this.seventhFlag, composer, changedFlags, changedFlags1, changedFlags2, this.defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).getClass();
                int changedFlags3 = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                int changedFlags4 = ChangedFlagsUtil.updateChangedFlags(this.changed1);
                int changedFlags5 = ChangedFlagsUtil.updateChangedFlags(this.changed2);
                PlayerLayerKt.PlayerBottomControls(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.ratio, this.firstValue, this.secondValue, this.fifthFlag, this.thirdValue, this.firstCallback, this.secondCallback, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.sixthFlag, this.firstSize, this.secondSize, this.thirdSize, this.fourthSize, this.fifthSize, this.sixthSize, this.seventhFlag, composer, changedFlags3, changedFlags4, changedFlags5, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
