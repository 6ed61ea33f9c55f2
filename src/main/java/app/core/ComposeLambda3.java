/*
 * A two-argument callback whose kind field picks one of four unrelated behaviours, each reading
 * the same four Object slots as different types. Kinds 0 and 1 are composable bodies that run only
 * when the composer does not skip them: kind 0 emits a layout node wrapping the callback content
 * and a context menu, and kind 1 remembers an action for a button. Kind 2 handles a pointer
 * change, and every other kind finishes or fails a download record and reports the outcome. A slot
 * holding the wrong type for the chosen kind throws ClassCastException.
 */
package app.core;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import android.content.Context;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.lannoro.ui.LocalStore;

import java.util.Collection;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeLambda3 implements Function2 {
    /**
     * Selects the branch in invoke; values other than 0, 1 and 2 all take the download branch.
     */
    public final int kind;
    public final Object context;
    public final Object callback;
    public final Object menuState;
    public final Object mutableState;

    /**
     * Fixes kind to 1 and stores onError in menuState and the state in mutableState, matching what
     * branch 1 reads.
     */
    public ComposeLambda3(Context context, ReadyUpdate controller, Function1 onError, MutableState state) {
        this.kind = 1;
        this.context = context;
        this.callback = controller;
        this.menuState = onError;
        this.mutableState = state;
    }

    /**
     * Argument order differs from field order: obj2 goes to mutableState, obj3 to callback and
     * obj4 to menuState.
     */
    public ComposeLambda3(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.context = obj;
        this.mutableState = obj2;
        this.callback = obj3;
        this.menuState = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The body runs unless the low two bits of changed equal 2 and the composer
                // chooses to skip; a skipped call jumps to the group end, so earlier output is
                // kept.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(274270255, changed, -1, "androidx.compose.foundation.text.contextmenu.provider.ProvideBasicTextContextMenu.<anonymous> (BasicTextContextMenuProvider.kt:87)");
                    }
                    Object remembered = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    Object empty = companion.getEmpty();
                    MutableState state = (MutableState) this.mutableState;
                    // An empty slot means first composition, so the toggle is created once and
                    // reused on later passes.
                    if (remembered == empty) {
                        remembered = new StateToggleFunction(state, 7);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    // In this branch the context slot holds the Modifier that wraps the node.
                    Modifier modifier = ModifierExtensions.withCallback((Modifier) this.context, function1);
                    MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, true);
                    long keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    // Folds the 64-bit key hash into an int by XORing its high and low halves.
                    int foldedKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierExtensions.materialize(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = UiNodeSetters.nodeFactory;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Inserting means this node is new and must be created; on recomposition the
                    // existing node is reused instead.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Writes the measure policy, composition locals and key hash, runs the
                    // reconcile step, then applies the materialized modifier to the node.
                    Composer updater = NodeUpdater.constructor_impl(composer);
                    NodeUpdater.set_impl_2(updater, measurePolicy, UiNodeSetters.setMeasurePolicy);
                    NodeUpdater.set_impl_2(updater, localMap, UiNodeSetters.setLocalMap);
                    NodeUpdater.set_impl_2(updater, foldedKeyHash, UiNodeSetters.setKeyHash);
                    NodeUpdater.reconcile_impl(updater, UiNodeSetters.reconcileAction);
                    NodeUpdater.set_impl_2(updater, materialized, UiNodeSetters.setModifier);
                    ((ComposableLambda) this.callback).invoke(composer, 0);
                    // Remembered slots are matched by position, so this second remember must stay
                    // after the callback content on every pass.
                    Object rememberedAction = composer.rememberedValue();
                    if (rememberedAction == companion.getEmpty()) {
                        rememberedAction = new StateActionLambda(state, 3);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    ((BasicTextContextMenuProvider) this.menuState).ContextMenu((Function0) rememberedAction, composer, 6);
                    // Closes the node started above; the callback content and the context menu
                    // emitted in between become its children.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1500343407, changed2, -1, "com.lannoro.BrowserScreen.<anonymous>.<anonymous> (MainActivity.kt:2206)");
                    }
                    Context context = (Context) this.context;
                    // The runner is rebuilt only on first run or when the context or controller
                    // instance changes; a new error callback or state alone keeps the old runner.
                    boolean contextChanged = composer2.changedInstance(context);
                    ReadyUpdate controller = (ReadyUpdate) this.callback;
                    boolean invalid = contextChanged | composer2.changedInstance(controller);
                    Object remembered2 = composer2.rememberedValue();
                    if (invalid || remembered2 == Composer.Companion.getEmpty()) {
                        MutableState mutableState3 = (MutableState) this.mutableState;
                        Function1 function12 = (Function1) this.menuState;
                        ActionRunner runner = new ActionRunner(context, controller, function12, mutableState3, 5);
                        composer2.updateRememberedValue(runner);
                        remembered2 = runner;
                    }
                    dt.g((Function0) remembered2, null, false, null, null, null, ComposableSingletons.buttonContent, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PointerInputChange pointerInputChange = (PointerInputChange) obj;
                ((Float) obj2).floatValue();
                Intrinsics.checkNotNullParameter(pointerInputChange, "change");
                // Consumes the change so that other handlers see it as already handled.
                pointerInputChange.consume();
                ViewStateHolder viewStateHolder = (ViewStateHolder) this.context;
                State state = (MutableState) this.mutableState;
                State state2 = (MutableState) this.callback;
                MutableState mutableState4 = (MutableState) this.menuState;
                // Updates the fourth state only when both flags are false and the holder is not
                // alive.
                if (!((Boolean) state.getValue()).booleanValue() && !((Boolean) state2.getValue()).booleanValue() && !viewStateHolder.getAlive()) {
                    StateActions.update(mutableState4);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Here the first argument is the success flag and the second is the final file
                // name, which must be non-null.
                boolean succeeded = ((Boolean) obj).booleanValue();
                String str = (String) obj2;
                Intrinsics.checkNotNullParameter(str, "finalName");
                Download download = (Download) this.mutableState;
                if (succeeded) {
                    DownloadManager2 manager = DownloadManager2.INSTANCE;
                    DownloadTask taskByUrl = DownloadManager2.findTaskByUrl((String) this.context);
                    // Uses the task's total bytes when a task exists for the URL held in context;
                    // otherwise it uses 0.
                    long j = taskByUrl != null ? taskByUrl.totalBytes : 0L;
                    LocalStore.INSTANCE.finishDownload(download.id, str, j, "completed");
                    MutableStateFlow sharedEventFlow = DownloadEvents.finished;
                    DoneState doneState = new DoneState(str);
                    MutableStateFlow finished = DownloadEvents.finished;
                    // Appends by setting the flow to a new list made of the current value plus the
                    // done state.
                    finished.setValue(ListsKt.plus((Collection) finished.getValue(), doneState));
                } else {
                    // On failure the record is marked interrupted, and the error callback receives
                    // a fixed prefix followed by the text held in menuState.
                    LocalStore.INSTANCE.setDownloadState(download.id, "interrupted");
                    String message = "下载失败：".concat((String) this.menuState);
                    ((Function1) this.callback).invoke(message);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
