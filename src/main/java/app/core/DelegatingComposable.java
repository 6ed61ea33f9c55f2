package app.core;

import app.core.AG0;
import app.core.GR;
import app.core.J5;
import app.core.O00;
import app.core.SF;
import app.core.T9;
import app.core.TF;
import app.core.WF;
import app.core.We;
import app.core.YF;
import app.core.ZF;
import app.core.ah;
import app.core.dt;
import app.core.eh;
import app.core.ju;
import app.core.lp;
import app.core.ne;
import app.core.vs0;
import app.core.w80;
import app.core.yk0;
import app.core.zR;

/**
 * One class serves two composables, picked by kind: 0 calls dt.a and 1 calls zR.b. Fields are
 * typed as Object and cast per kind, so each field must hold the type its constructor stores.
 */
public final class DelegatingComposable implements WF {
    public final int kind;
    public final O00 modifier;
    public final Object lambdaArg;
    public final w80 contentPadding;
    public final Object styleArg;
    public final boolean isSelected;
    public final Object callbackArg;
    public final Object handlerArg;
    public final Object behaviorArg;
    public final YF content;
    public final int changedFlags;
    public final int extraFlags;

    public DelegatingComposable(O00 modifier, GR state, w80 padding, ju layout, boolean z, J5 arrangement, ne alignment, T9 behavior, TF content, int i, int i2) {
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
                lp composer2 = (lp) obj;
                ((Integer) obj2).getClass();
                // Bit 1 is set before the flags are passed on, as when restarting the same call.
                int changed = yk0.updateChangedFlags(this.changedFlags | 1);
                ZF contentLambda = (ZF) this.content;
                // Kind 0 passes extraFlags through unchanged; kind 1 runs them through
                // updateChangedFlags as well.
                int state = this.extraFlags;
                dt.a((SF) this.lambdaArg, this.modifier, this.isSelected, (vs0) this.styleArg, (ah) this.callbackArg, (eh) this.handlerArg, (We) this.behaviorArg, this.contentPadding, contentLambda, composer2, changed, state);
                return AG0.a;
            }
            default: {
                lp composer2 = (lp) obj;
                ((Integer) obj2).getClass();
                int changed = yk0.updateChangedFlags(this.changedFlags | 1);
                int changed1 = yk0.updateChangedFlags(this.extraFlags);
                T9 behavior = (T9) this.behaviorArg;
                TF contentLambda = (TF) this.content;
                zR.b(this.modifier, (GR) this.lambdaArg, this.contentPadding, (ju) this.styleArg, this.isSelected, (J5) this.callbackArg, (ne) this.handlerArg, behavior, contentLambda, composer2, changed, changed1);
                return AG0.a;
            }
        }
    }

    public DelegatingComposable(SF onClick, O00 modifier, boolean z, vs0 style, ah callback, eh handler, We behavior, w80 padding, ZF content, int i, int i2) {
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
