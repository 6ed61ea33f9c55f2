/*
 * Creates and remembers a saveable state holder for a composition. rememberSaveableStateHolder
 * gets a go0 from rememberSaveable with go0's saver and a factory object cached in the composer
 * slot, then sets the current saveable state registry from the composition local as its parent.
 * Trace start and end calls bracket this only while tracing is active.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import app.core.go0;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.saveable.Saver;

public abstract class SaveableStateHolderKt {
    public static go0 createSaveableStateHolder() {
        return newStateHolder();
    }

    public static final SaveableStateHolder rememberSaveableStateHolder(Composer composer, int i) {
        if (ComposeTraceKt.isTraceInProgress()) {
            ComposeTraceKt.traceEventStart(15454635, i, -1, "androidx.compose.runtime.saveable.rememberSaveableStateHolder (SaveableStateHolder.kt:57)");
        }
        // Must be paired with endReplaceGroup below, or the composer's group structure goes out of
        // balance.
        composer.startReplaceGroup(1967007413);
        Object[] inputs = new Object[0];
        Saver saver = go0.Companion.getSaver();
        Object rememberedValue = composer.rememberedValue();
        // Built only on the first composition; later passes reuse the remembered object, so
        // rememberSaveable sees the same factory.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new OrientationProvider(11);
            composer.updateRememberedValue(rememberedValue);
        }
        // The parent registry is set on every call, not only at creation, so a holder restored
        // from saved state still gets the current registry.
        Object rememberSaveable = SaveableUtils.rememberSaveable(inputs, saver, (Function0) rememberedValue, composer, 384);
        ((go0) rememberSaveable).setParentSaveableStateRegistry((SaveableStateRegistry) composer.consume(SaveableStateRegistryKt.getLocalSaveableStateRegistry()));
        composer.endReplaceGroup();
        if (ComposeTraceKt.isTraceInProgress()) {
            ComposeTraceKt.traceEventEnd();
        }
        return (SaveableStateHolder) rememberSaveable;
    }

    /**
     * Each call builds a new holder; createSaveableStateHolder is its only caller here.
     */
    private static final go0 newStateHolder() {
        return new go0(null, 1, null);
    }
}
