package app.core;

import kotlin.jvm.functions.Function0;
import app.core.go0;
import app.core.jo0;
import androidx.compose.runtime.Composer;

public abstract class SaveableStateHolderKt {
    public static go0 createSaveableStateHolder() {
        return newStateHolder();
    }

    /**
     * Returns the holder stored in the composition through the saver, so its state survives
     * recreation. The restore lambda is created once and reused on recomposition.
     */
    public static final SaveableStateHolderBase rememberSaveableStateHolder(Composer composer, int i) {
        if (ComposeTraceKt.isTraceInProgress()) {
            ComposeTraceKt.traceEventStart(15454635, i, -1, "androidx.compose.runtime.saveable.rememberSaveableStateHolder (SaveableStateHolder.kt:57)");
        }
        // This replace group must be closed by endReplaceGroup on every path before returning.
        composer.startReplaceGroup(1967007413);
        Object[] inputs = new Object[0];
        Saveable0 saver = go0.Companion.getSaver();
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new OrientationProvider(11);
            composer.updateRememberedValue(rememberedValue);
        }
        Object rememberSaveable = SaveableUtils.rememberSaveable(inputs, saver, (Function0) rememberedValue, composer, 384);
        ((go0) rememberSaveable).setParentSaveableStateRegistry((jo0) composer.consume(SaveableLocals.getLocalSaveableStateRegistry()));
        composer.endReplaceGroup();
        if (ComposeTraceKt.isTraceInProgress()) {
            ComposeTraceKt.traceEventEnd();
        }
        return (SaveableStateHolderBase) rememberSaveable;
    }

    private static final go0 newStateHolder() {
        return new go0(null, 1, null);
    }
}
