/*
 * Holds up to five captured values and a changed mask so that a composable can be called again
 * later through invoke, with a Composer and an Integer of flags. The constructors place their
 * arguments in the five slots in different layouts, and each case in invoke casts the slots back
 * for one target function. An instance therefore has to be built with the constructor whose slot
 * layout matches the casts of its kind, or invoke fails with a ClassCastException.
 */
package app.core;
import androidx.compose.runtime.ValueHolder;

import androidx.compose.animation.core.Transition;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.ColorScheme;
import kotlin.Function;

// Restarts one of several composables, chosen by kind, with the captured arguments.
public final class ComposableInvoker implements Function2 {
    /**
     * Selects the switch case in invoke; values 0 to 6 have their own case, and any other value
     * goes to the transition animation case.
     */
    public final int kind;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    /**
     * Changed mask from the original call; most cases OR in 1 and pass it through
     * ChangedFlagsUtil.updateChangedFlags before calling the target.
     */
    public final int changed;

    public ComposableInvoker(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int kind) {
        this.kind = kind;
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = third;
        this.captured4 = fourth;
        this.captured5 = fifth;
        this.changed = changed;
    }

    /**
     * Stores valueAction in captured3 and action in captured4, so cases 4 and 5 pass them to their
     * target in the same order as these parameters.
     */
    public ComposableInvoker(Object first, Object second, Function0 action, Function1 valueAction, Function callback, int changed, int kind) {
        this.kind = kind;
        this.captured1 = first;
        this.captured2 = second;
        this.captured4 = action;
        this.captured3 = valueAction;
        this.captured5 = callback;
        this.changed = changed;
    }

    /**
     * Always kind 3. captured4 holds the first Function0, which case 3 passes as DownloadsPage's
     * first argument ahead of the three Function1 slots.
     */
    public ComposableInvoker(Function0 action, Function1 firstAction, Function1 secondAction, Function1 thirdAction, Function0 lastAction, int changed) {
        this.kind = 3;
        this.captured4 = action;
        this.captured1 = firstAction;
        this.captured2 = secondAction;
        this.captured3 = thirdAction;
        this.captured5 = lastAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                ColorUtils2.ConfirmDialog((String) this.captured1, (String) this.captured2, (String) this.captured3, (Function0) this.captured4, (Function0) this.captured5, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // The only case that passes the raw changed mask and the incoming flags on unchanged,
            // leaving their handling to ComposableHost.restart, whose result is returned.
            case 1:
                Composer composer2 = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                Object last = this.captured5;
                ComposableHost host = (ComposableHost) this.captured1;
                Object second = this.captured2;
                Object third = this.captured3;
                Object fourth = this.captured4;
                int changedFlags = this.changed;
                return ComposableHost.restart(host, second, third, fourth, last, changedFlags, composer2, intValue);
            case 2:
                Composer composer3 = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int updateChangedFlags2 = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                AppThemeKt.AppTheme((ColorScheme) this.captured1, (ThemeMotion) this.captured2, (ThemeShapes) this.captured3, (Typography) this.captured4, (ComposableLambda) this.captured5, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int updateChangedFlags3 = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                BrowserUtils.DownloadsPage((Function0) this.captured4, (Function1) this.captured1, (Function1) this.captured2, (Function1) this.captured3, (Function0) this.captured5, composer4, updateChangedFlags3);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags4 = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                // captured4 and captured3 are passed in swapped slot order to match the second
                // constructor's layout.
                BrowserUtils.ReadingPage((String) this.captured1, (String) this.captured2, (Function0) this.captured4, (Function1) this.captured3, (Function1) this.captured5, composer5, updateChangedFlags4);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags5 = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                LocalVideosPageKt.localVideosPage((Map) this.captured1, (Function2) this.captured2, (Function0) this.captured4, (Function1) this.captured3, (Function2) this.captured5, composer6, updateChangedFlags5);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags6 = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                // Takes the slots in index order, matching the first constructor.
                LocalVideosPageKt.localVideoGrid((List) this.captured1, (List) this.captured2, (TabGridState) this.captured3, (GridConfig) this.captured4, (Function2) this.captured5, composer7, updateChangedFlags6);
                return Unit.INSTANCE;
            // Handles every kind other than 0 to 6, so an out-of-range kind still runs here and
            // fails only if the slot types do not fit.
            default:
                Composer composer8 = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int updateChangedFlags7 = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                TransitionAnimations.animate((Transition) this.captured1, (ValueHolder) this.captured2, this.captured3, this.captured4, (SpringSpec) this.captured5, composer8, updateChangedFlags7);
                return Unit.INSTANCE;
        }
    }
}
