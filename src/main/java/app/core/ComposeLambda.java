/*
 * Adapts three kinds of two-argument callbacks to one Function2, chosen by the kind passed at
 * construction, with content holding whatever that kind needs. Kinds 0 and 1 are composable bodies
 * that take a Composer and an int of flags. Kind 0 renders a host view's content, and kind 1 lays
 * out the current value of a State through a remembered element. Any other kind is a fold step
 * that chains modifiers, and for it content must be a Composer.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambda extends Lambda implements Function2 {

    public final int kind;
    public final Object content;

    public ComposeLambda(Object obj, int i) {
        super(2);
        this.kind = i;
        this.content = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // The first argument is false only when the low two bits of flags equal 2, e.g.
                // flags 6 gives 6 & 3 = 2, and when shouldExecute declines the group is skipped
                // rather than re-run.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Trace start and end are each guarded by the same check, so they stay paired
                    // around the body.
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1003123809, flags, -1, "androidx.compose.ui.platform.AbstractComposeView.ensureCompositionCreated.<anonymous>.<anonymous> (ComposeView.android.kt:340)");
                    }
                    ((ComposeHostView) content).content(composer, 0);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1338939603, flags2, -1, "androidx.compose.ui.window.Dialog.<anonymous>.<anonymous>.<anonymous> (AndroidDialog.android.kt:265)");
                    }
                    // On the first composition the slot holds the empty sentinel, so
                    // ReadObserverFn.DEFAULT is stored. Later recompositions reuse that stored
                    // function instead of replacing it.
                    Object rememberedValue = composer2.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = ReadObserverFn.DEFAULT;
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // The State is read on each execution, so a new Function2 in it is picked up
                    // on the next recomposition.
                    ContentKt.layout(new PropertiesElement((Function1) rememberedValue, false), (Function2) ((State) content).getValue(), composer2, 0);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Expands composed elements before chaining them onto the result.
                Modifier result = (Modifier) obj;
                Modifier next = (ComposeElement) obj2;
                if (next instanceof ComposedElement) {
                    // The factory is checked to take three arguments, then called with the empty
                    // modifier, the held composer and 0.
                    Function3 element = ((ComposedElement) next).factory;
                    BodyKt.checkArity(3, element);
                    Modifier.Companion companion = Modifier.Companion;
                    Integer i = 0;
                    Composer composer3 = (Composer) content;
                    next = Delays.materialize(composer3, (Modifier) element.invoke(companion, composer3, i));
                }
                // Elements that are not composed are chained unchanged.
                return result.then(next);
        }
    }
}
