/*
 * Lookup table from PausedCompositionState ordinals to case numbers 1 to 7. It is sized by the
 * enum's length when the class loads, so a switch can branch on fixed numbers rather than
 * ordinals.
 */
package app.core;

import androidx.compose.runtime.PausedCompositionState;

public abstract class ComposeStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PausedCompositionState.values().length];
        // Each store has its own NoSuchFieldError guard, so a constant absent at run time leaves
        // its slot at 0 while the other slots still fill.
        try {
            mapping[PausedCompositionState.InitialPending.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PausedCompositionState.RecomposePending.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PausedCompositionState.Recomposing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PausedCompositionState.ApplyPending.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PausedCompositionState.Applied.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PausedCompositionState.Cancelled.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PausedCompositionState.Invalid.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
