/*
 * Provides an overscroll effect through a composition local whose default is computed by a
 * CallbackDispatcher. rememberOverscrollEffect reads the local's OverscrollFactory and returns
 * null when there is none. Otherwise it remembers an EdgeEffectOverscroll built from the factory's
 * context, density, glow color and padding, rebuilding it only when the factory changes.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.OverscrollFactory;

public abstract class OverscrollEffects {
    public final static ProvidableCompositionLocal overscrollCompositionLocal;

    static {
        overscrollCompositionLocal = CompositionLocalKt.compositionLocalWithComputedDefaultOf(new CallbackDispatcher(25));
    }

    public static final EdgeEffectOverscroll rememberOverscrollEffect(Composer composer) {
        composer.startReplaceGroup(282942128);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(282942128, 0, -1, "androidx.compose.foundation.rememberOverscrollEffect (Overscroll.kt:343)");
        }
        OverscrollFactory overscrollParams = (OverscrollFactory)composer.consume(OverscrollEffects.overscrollCompositionLocal);
        // The early return must still close the trace and the replace group, or the composer's
        // group nesting would be unbalanced.
        if (overscrollParams == null) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return null;
        }
        boolean changed = composer.changed(overscrollParams);
        Object object = composer.rememberedValue();
        // A new effect is created on first composition, when nothing is remembered, or when the
        // factory differs from the previous one.
        if (changed || object == Composer.Companion.getEmpty()) {
            Object effect = new EdgeEffectOverscroll(OverscrollFactoryFields.context(overscrollParams), OverscrollFactoryFields.density(overscrollParams), OverscrollFactoryFields.glowColor(overscrollParams), OverscrollFactoryFields.padding(overscrollParams));
            composer.updateRememberedValue(effect);
            object = effect;
        }
        EdgeEffectOverscroll overscrollEffect = (EdgeEffectOverscroll)object;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return overscrollEffect;
    }
}
