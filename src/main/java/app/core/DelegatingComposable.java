/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an Integer. The constructor that takes a Function0 first sets kind 0, and invoke
 * then routes to dt.a. The constructor that takes a Modifier first sets kind 1, and invoke then
 * routes to zR.b. Several fields are typed Object and hold different types for each kind, so what
 * a field means depends on which constructor built the instance.
 */
package app.core;

import app.core.GR;
import app.core.J5;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import app.core.T9;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.core.We;
import app.core.YF;
import kotlin.jvm.functions.Function3;
import app.core.ah;
import app.core.dt;
import app.core.eh;
import app.core.ju;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;
import app.core.yk0;
import app.core.zR;
import kotlin.Unit;

public final class DelegatingComposable implements Function2 {
    /**
     * 0 selects the dt.a path. Every other value, including the 1 set by the Modifier-first
     * constructor, falls to the default branch and the zR.b path.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds a Function0 for kind 0 and a GR for kind 1. invoke casts it back to match, so building
     * an instance with mismatched types fails with a ClassCastException only when invoke runs.
     */
    public final Object lambdaArg;
    public final PaddingValues contentPadding;
    public final Object styleArg;
    public final boolean isSelected;
    public final Object callbackArg;
    public final Object handlerArg;
    public final Object behaviorArg;
    public final Object content;
    /**
     * Passed on with its lowest bit forced on before going through yk0.updateChangedFlags, in both
     * kinds.
     */
    public final int changedFlags;
    /**
     * Kind 0 passes this value unchanged as the last argument. Kind 1 first runs it through
     * yk0.updateChangedFlags.
     */
    public final int extraFlags;

    /**
     * Sets up the kind 1 path. Arguments are stored in the same slots the kind 0 constructor uses
     * for its own, differently typed, values.
     */
    public DelegatingComposable(Modifier modifier, GR state, PaddingValues padding, ju layout, boolean z, J5 arrangement, Alignment.Horizontal alignment, T9 behavior, Function1 content, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.lambdaArg = state;
        this.contentPadding = padding;
        this.styleArg = layout;
        this.isSelected = z;
        this.callbackArg = arrangement;
        this.handlerArg = alignment;
        this.behaviorArg = behavior;
        this.content = content;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, a saved value of 4 becomes 5 before it is handed to
                // yk0.updateChangedFlags.
                int changed = yk0.updateChangedFlags(this.changedFlags | 1);
                Function3 contentLambda = (Function3) this.content;
                int state = this.extraFlags;
                dt.a((Function0) this.lambdaArg, this.modifier, this.isSelected, (Shape) this.styleArg, (ah) this.callbackArg, (eh) this.handlerArg, (We) this.behaviorArg, this.contentPadding, contentLambda, composer2, changed, state);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = yk0.updateChangedFlags(this.changedFlags | 1);
                // Unlike kind 0, the second flag word is also updated here.
                int changed1 = yk0.updateChangedFlags(this.extraFlags);
                T9 behavior = (T9) this.behaviorArg;
                Function1 contentLambda = (Function1) this.content;
                zR.b(this.modifier, (GR) this.lambdaArg, this.contentPadding, (ju) this.styleArg, this.isSelected, (J5) this.callbackArg, (Alignment.Horizontal) this.handlerArg, behavior, contentLambda, composer2, changed, changed1);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets up the kind 0 path. The click Function0 goes into lambdaArg and the Shape into
     * styleArg.
     */
    public DelegatingComposable(Function0 onClick, Modifier modifier, boolean z, Shape style, ah callback, eh handler, We behavior, PaddingValues padding, Function3 content, int i, int i2) {
        this.kind = 0;
        this.lambdaArg = onClick;
        this.modifier = modifier;
        this.isSelected = z;
        this.styleArg = style;
        this.callbackArg = callback;
        this.handlerArg = handler;
        this.behaviorArg = behavior;
        this.contentPadding = padding;
        this.content = content;
        this.changedFlags = i;
        this.extraFlags = i2;
    }
}
