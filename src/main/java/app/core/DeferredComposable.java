/*
 * Holds the arguments for one of two composable calls so the call can run later with a composer.
 * Each constructor stores a kind, 0 or 1, and fills the same Object slots, with a different
 * meaning for each kind. invoke switches on kind and casts the slots back to their types. It then
 * calls SettingGroupComposable.builtinPage or PaddingHelpers.layout, passing recomputed change
 * flags and the stored index.
 */
package app.core;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.InteractionSource;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredComposable implements ComposableLambda {
    /**
     * Picks the call that invoke makes: 0 calls builtinPage, and any other value calls layout.
     */
    public final int kind;
    /**
     * These Object slots are shared by both kinds, and their meaning depends on kind. Each
     * constructor assigns every slot, so all final fields are set.
     */
    public final Object tag;
    public final Object name;
    public final Object group;
    public final Object first;
    public final Object label;
    public final Object second;
    public final Object third;
    public final boolean enabled;
    public final Object text;
    public final Object handler;
    public final int flagsA;
    public final int flagsB;
    public final int index;

    /**
     * Builds kind 0. Each argument goes to the field of the same name, and the slots are read back
     * in the same order for builtinPage.
     */
    public DeferredComposable(String tag, String name, String group, Function0 first, String label,
                             Function0 second, Function0 third, boolean enabled, String text,
                             ComposableLambda handler, int flagsA, int flagsB, int index) {
        this.kind = 0;
        this.tag = tag;
        this.name = name;
        this.group = group;
        this.first = first;
        this.label = label;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.text = text;
        this.handler = handler;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.index = index;
    }

    /**
     * Builds kind 1. The parameter names do not match their slots: the Modifier goes to name and
     * the ContentPadding to group. The ScrollCallback goes to text, the Arrangement to first, the
     * FlingBehavior to second, the Alignment to third and the Function1 to handler.
     */
    public DeferredComposable(PositiveCount tag, Modifier name, ContentPadding group, InteractionSource label,
                             ScrollCallback text, Arrangement first, FlingBehavior second, boolean enabled,
                             Alignment third, Function1 handler, int flagsA, int flagsB, int index) {
        this.kind = 1;
        this.tag = tag;
        this.name = name;
        this.group = group;
        this.label = label;
        this.text = text;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.handler = handler;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object elementAsIntegerArray) {
        int kind = this.kind;
        Composer currentComposer = (Composer) composer;
        switch (kind) {
            case 0: {
                ((Integer)elementAsIntegerArray).intValue();
                // Bit 0 of the first flag word is forced on before updateChangedFlags; for
                // example, flagsA 6 becomes 7. The second word is updated without the OR.
                int changedFlagsA = ChangedFlagsUtil.updateChangedFlags(this.flagsA | 1);
                int changedFlagsB = ChangedFlagsUtil.updateChangedFlags(this.flagsB);
                ComposableLambda handler = (ComposableLambda)this.handler;
                int index = this.index;
                // Each slot is cast back to the type the kind-0 constructor stored. A
                // DeferredComposable built by the other constructor would fail these casts.
                SettingGroupComposable.builtinPage((String)this.tag, (String)this.name, (String)this.group,
                        (Function0)this.first, (String)this.label, (Function0)this.second,
                        (Function0)this.third, this.enabled, (String)this.text, handler, currentComposer,
                        changedFlagsA, changedFlagsB, index);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 takes this branch, and only the second constructor sets kind
            // 1.
            default: {
                ((Integer)elementAsIntegerArray).intValue();
                int changedFlagsA = ChangedFlagsUtil.updateChangedFlags(this.flagsA | 1);
                int changedFlagsB = ChangedFlagsUtil.updateChangedFlags(this.flagsB);
                PositiveCount count = (PositiveCount)this.tag;
                ScrollCallback scrollCallback = (ScrollCallback)this.text;
                Arrangement first = (Arrangement)this.first;
                Function1 callback = (Function1)this.handler;
                int index = this.index;
                // The layout arguments are read from the kind-1 slots, including text for the
                // ScrollCallback and third for the Alignment. They are followed by the composer,
                // both updated flag words and the unchanged index.
                PaddingHelpers.layout(count, (Modifier)this.name, (ContentPadding)this.group,
                        (InteractionSource)this.label, scrollCallback, first, (FlingBehavior)this.second,
                        this.enabled, (Alignment)this.third, callback, currentComposer, changedFlagsA,
                        changedFlagsB, index);
                return Unit.INSTANCE;
            }
        }
    }
}
