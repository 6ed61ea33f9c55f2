/*
 * Composable lambda object that re-invokes PlayerLayerKt.PlayerSpeedPanels with the booleans,
 * floats and callbacks captured at construction. flagsBits chooses a branch in invoke, but both
 * branches pass the same fields in the same order, so its value only selects between identical
 * calls.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class VideoOverlayContent implements Function2 {
    public final boolean changedFlags;
    public final int changedFlagsA;
    public final int changedFlagsB;
    public final int flagsBits;
    public final Function1 footerContent;
    public final boolean stateFlags;
    public final Function1 trailingContent;
    public final boolean valueA;
    public final float valueB;
    public final float valueC;
    public final boolean valueD;
    public final boolean valueE;
    public final Function0 valueF;
    public final Function1 valueG;
    public final Function0 valueH;

    @Override
    public final Object invoke(Object o1, Object o2) {
        int flagsBits = this.flagsBits;
        Composer composer = (Composer) o1;
        switch (flagsBits) {
            case 0:
                ((Integer) o2).getClass();
                // changedFlagsA gets its low bit set before updateChangedFlags, whereas
                // changedFlagsB goes through updateChangedFlags without it.
                int i = ChangedFlagsUtil.updateChangedFlags(this.changedFlagsA | 1);
                int i2 = this.changedFlagsB;
                int i3 = ChangedFlagsUtil.updateChangedFlags(i2);
                Function1 trailing = this.trailingContent;
                Function1 footer = this.footerContent;
                boolean z1 = this.changedFlags;
                boolean z2 = this.stateFlags;
                boolean z3 = this.valueA;
                boolean z4 = this.valueD;
                boolean z5 = this.valueE;
                Function0 first = this.valueF;
                Function0 second = this.valueH;
                float f = this.valueB;
                float f2 = this.valueC;
                Function1 content = this.valueG;
                // Argument order differs from field order: the floats follow the fourth boolean,
                // and valueG sits between the two Function0 values, matching the constructor's
                // parameter order.
                PlayerLayerKt.PlayerSpeedPanels(z1, z2, z3, z4, f, f2, z5, first, content, second, trailing, footer, composer, i, i3);
                return Unit.INSTANCE;
            // Any flagsBits other than 0 lands here, with the same call as case 0.
            default:
                ((Integer) o2).getClass();
                int i4 = ChangedFlagsUtil.updateChangedFlags(this.changedFlagsA | 1);
                int i5 = this.changedFlagsB;
                int i6 = ChangedFlagsUtil.updateChangedFlags(i5);
                Function1 trailing2 = this.trailingContent;
                Function1 footer2 = this.footerContent;
                boolean z7 = this.changedFlags;
                boolean z8 = this.stateFlags;
                boolean z9 = this.valueA;
                boolean z10 = this.valueD;
                boolean z11 = this.valueE;
                Function0 first2 = this.valueF;
                Function0 second2 = this.valueH;
                float f3 = this.valueB;
                float f4 = this.valueC;
                Function1 content2 = this.valueG;
                PlayerLayerKt.PlayerSpeedPanels(z7, z8, z9, z10, f3, f4, z11, first2, content2, second2, trailing2, footer2, composer, i4, i6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameter mapping: z to z4 go to changedFlags, stateFlags, valueA and valueD; f and f2 to
     * valueB and valueC; z5 to valueE; the first three functions to valueF, valueG and valueH; the
     * last two to trailingContent and footerContent; i3 to flagsBits.
     */
    public VideoOverlayContent(boolean z, boolean z2, boolean z3, boolean z4, float f, float f2, boolean z5, Function0 function0, Function1 function1, Function0 function02, Function1 function12, Function1 function13, int i, int i2, int i3) {
        this.flagsBits = i3;
        this.changedFlags = z;
        this.stateFlags = z2;
        this.valueA = z3;
        this.valueD = z4;
        this.valueB = f;
        this.valueC = f2;
        this.valueE = z5;
        this.valueF = function0;
        this.valueG = function1;
        this.valueH = function02;
        this.trailingContent = function12;
        this.footerContent = function13;
        this.changedFlagsA = i;
        this.changedFlagsB = i2;
    }
}
