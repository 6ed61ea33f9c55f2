/*
 * Provides one three-argument callback whose body is picked by the branch index fixed at
 * construction, with four captured objects cast to whatever types that branch needs. Branch 0
 * hosts a lazy layout with optional prefetching. Branch 1 renders a context-menu item, 2 and 3
 * fill bottom sheets, 4 and 5 build the workspace page (4 creates a branch-5 instance for every
 * URL as its card body), and 6 to 9 fill settings, password and permission cards. Branch 10
 * applies one pinch-zoom step to shared scale and offset states, and any other index yields a
 * text-cursor drawing modifier. The composable branches read and write remembered slots in a fixed
 * order on every run, so the sequence of changed/remember calls inside a branch must not depend on
 * values that vary between compositions.
 */
package app.core;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchStateKt;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.ui.layout.SubcomposeLayoutState;

import androidx.compose.foundation.text.LegacyTextFieldState;
import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lannoro.ui.LocalStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import androidx.compose.material3.ColorScheme;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeLambda5 implements Function3 {
    /**
     * Chooses the body that invoke runs: 0 through 10 have their own case, and every other value
     * falls through to the text-cursor modifier branch.
     */
    public final int branch;
    /**
     * Each capture is cast to a different type in each branch, so a value whose runtime type does
     * not match the chosen branch fails with ClassCastException when the branch first touches it,
     * not at construction.
     */
    public final Object firstCapture;
    public final Object fourthCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * Arguments fill first, second, third and fourth capture in that order, with the branch index
     * last; case 4 relies on this order when it builds its per-URL branch-5 instances.
     */
    public ComposeLambda5(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.branch = i;
        this.firstCapture = obj;
        this.secondCapture = obj2;
        this.thirdCapture = obj3;
        this.fourthCapture = obj4;
    }

    @Override // app.core.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.branch) {
            case 0:
                SaveableStateHolder saveableStateHolderBase = (SaveableStateHolder) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                // Tracing is guarded by isTraceInProgress, so it costs only a check when off; this
                // start is closed by the traceEventEnd just before the return.
                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventStart(-933153643, iIntValue, -1, "androidx.compose.foundation.lazy.layout.LazyLayout.<anonymous> (LazyLayout.kt:115)");
                }
                // The item content factory is remembered without keys: it is built on first
                // composition only and keeps the first SaveableStateHolder it saw, even if a
                // different holder arrives on a later run.
                Object objRememberedValue3 = composer.rememberedValue();
                if (objRememberedValue3 == Composer.Companion.getEmpty()) {
                    // CurrentItemProvider receives the State object from the fourth capture
                    // itself, not the value it holds at this moment.
                    objRememberedValue3 = new LazyLayoutItemContentFactory(saveableStateHolderBase, new CurrentItemProvider((State) this.fourthCapture, 2));
                    composer.updateRememberedValue(objRememberedValue3);
                }
                LazyLayoutItemContentFactory lambdaMemoizer = (LazyLayoutItemContentFactory) objRememberedValue3;
                Object objRememberedValue4 = composer.rememberedValue();
                if (objRememberedValue4 == Composer.Companion.getEmpty()) {
                    // The subcompose state's reuse policy needs the factory, so the factory slot
                    // must be read first; this slot is also remembered once and never rebuilt.
                    objRememberedValue4 = new SubcomposeLayoutState(new LazyItemReusePolicy(lambdaMemoizer));
                    composer.updateRememberedValue(objRememberedValue4);
                }
                SubcomposeLayoutState disposableHandle = (SubcomposeLayoutState) objRememberedValue4;
                LazyLayoutPrefetchState scrollTarget = (LazyLayoutPrefetchState) this.firstCapture;
                // Prefetch wiring runs only when a prefetch state was captured; the else branch
                // opens an empty group with its own key so the composer can tell the two shapes
                // apart between compositions.
                if (scrollTarget != null) {
                    composer.startReplaceGroup(1743490539);
                    composer.startReplaceGroup(887527095);
                    NoOpListener noOpListener = PrefetchSchedulerHolder.instance;
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1141871251, 0, -1, "androidx.compose.foundation.lazy.layout.rememberDefaultPrefetchScheduler (PrefetchScheduler.android.kt:36)");
                    }
                    // A scheduler already set on PrefetchSchedulerHolder wins; only when it is
                    // null is a per-View scheduler looked up or created below.
                    PrefetchScheduler stateListener2 = PrefetchSchedulerHolder.instance;
                    // Both branches open a replace group that the endReplaceGroup after the
                    // if/else closes, so the groups stay balanced whichever path is taken.
                    if (stateListener2 != null) {
                        composer.startReplaceGroup(1345554384);
                    } else {
                        composer.startReplaceGroup(1345603457);
                        Object objConsume = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                        boolean zChanged = composer.changed(objConsume);
                        Object objRememberedValue5 = composer.rememberedValue();
                        // Recomputed only on first composition or when LocalView yields a
                        // different View; otherwise the remembered scheduler is reused.
                        if (zChanged || objRememberedValue5 == Composer.Companion.getEmpty()) {
                            // The scheduler is cached in the View's tag, so every lazy layout
                            // hosted by the same View shares one AndroidPrefetchScheduler; a tag
                            // of any other type is ignored and overwritten.
                            Object tag = ((View) objConsume).getTag(com.lannoro.R.id.compose_prefetch_scheduler);
                            stateListener2 = tag instanceof PrefetchScheduler ? (PrefetchScheduler) tag : null;
                            if (stateListener2 == null) {
                                stateListener2 = new AndroidPrefetchScheduler((View) objConsume);
                                ((View) objConsume).setTag(com.lannoro.R.id.compose_prefetch_scheduler, stateListener2);
                            }
                            composer.updateRememberedValue(stateListener2);
                            objRememberedValue5 = stateListener2;
                        }
                        stateListener2 = (PrefetchScheduler) objRememberedValue5;
                    }
                    composer.endReplaceGroup();
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    // These four objects are the effect keys: when any of them differs from the
                    // last composition, the previous effect is disposed and the StateLambda runs
                    // again.
                    Object[] objArr = {scrollTarget, lambdaMemoizer, disposableHandle, stateListener2};
                    // The non-short-circuit `|` makes every changed/changedInstance call run on
                    // every composition; each one reads and writes a slot, so skipping some would
                    // shift all later slots.
                    boolean zChanged2 = composer.changed(scrollTarget) | composer.changedInstance(lambdaMemoizer) | composer.changedInstance(disposableHandle) | composer.changedInstance(stateListener2);
                    Object objRememberedValue6 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                        // The effect body is rebuilt whenever one of the same four inputs changes,
                        // so it never holds a stale scheduler or state.
                        objRememberedValue6 = new StateLambda(scrollTarget, lambdaMemoizer, disposableHandle, stateListener2, 5);
                        composer.updateRememberedValue(objRememberedValue6);
                    }
                    EffectsKt.DisposableEffect(objArr, (Function1) objRememberedValue6, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1744076749);
                    composer.endReplaceGroup();
                }
                int i = LazyLayoutPrefetchStateKt.UnspecifiedNestedPrefetchCount;
                // The caller's modifier is used as is unless a prefetch state exists, in which
                // case a ScrollTargetModifier for that state is chained after it.
                Modifier composeResult = (Modifier) this.secondCapture;
                if (scrollTarget != null) {
                    Modifier composeResultThen = composeResult.then(new ScrollTargetModifier(scrollTarget));
                    if (composeResultThen != null) {
                        composeResult = composeResultThen;
                    }
                }
                // The measure lambda pairs the item factory with the captured measure policy and
                // is rebuilt when either one changes.
                boolean zChanged3 = composer.changed(lambdaMemoizer);
                LazyLayoutMeasurePolicy listHolder = (LazyLayoutMeasurePolicy) this.thirdCapture;
                boolean zChanged4 = zChanged3 | composer.changed(listHolder);
                Object objRememberedValue7 = composer.rememberedValue();
                if (zChanged4 || objRememberedValue7 == Composer.Companion.getEmpty()) {
                    objRememberedValue7 = new LazyMeasurePolicyLambda(11, lambdaMemoizer, listHolder);
                    composer.updateRememberedValue(objRememberedValue7);
                }
                // The subcompose state, the possibly extended modifier and the measure lambda go
                // to the layout; the trailing 8 is the flags value this call passes.
                BodyKt.LazyLayout(disposableHandle, composeResult, (Function2) objRememberedValue7, composer, 8);
                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ContextMenuScope contextMenuScope = (ContextMenuScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                // When the caller left the scope's flag bits (mask 6) empty, they are filled in
                // here: 4 if the scope changed, 2 if not. Example: incoming 0 with an unchanged
                // scope gives iChanged = 2.
                int iChanged = (iIntValue2 & 6) == 0 ? iIntValue2 | (composer2.changed(contextMenuScope) ? 4 : 2) : iIntValue2;
                // Skipping is allowed only when (iChanged & 19) == 18, meaning the scope bits say
                // unchanged (2), bit 16 is set and force bit 0 is clear; e.g. 2 | 16 = 18 passes
                // false, and the else branch reuses the earlier output.
                if (composer2.shouldExecute((iChanged & 19) != 18, iChanged & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1789283891, iChanged, -1, "androidx.compose.foundation.contextmenu.ContextMenuScope.item.<anonymous> (ContextMenuUi.kt:297)");
                    }
                    // The label comes from calling the captured composable label function with
                    // this composer and flags 0, so it is recomputed every time this body runs.
                    String str2 = (String) ((Function2) this.firstCapture).invoke(composer2, 0);
                    // A blank label is rejected.
                    if (StringUtils.isBlank(str2)) {
                        InlineClassHelperKt.throwIllegalArgumentException("Label must not be blank");
                    }
                    ((ActionContainer) this.secondCapture).button.invoke(Modifier.Companion, str2, Boolean.TRUE, contextMenuScope, (Function3) this.thirdCapture, (Function0) this.fourthCapture, composer2, Integer.valueOf((iChanged << 9) & 7168));
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ColumnScope groupScope2 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = ((Integer) obj3).intValue();
                // The receiver scope is only null-checked; the sheet content itself does not use
                // it.
                Intrinsics.checkNotNullParameter(groupScope2, "$this$ModalBottomSheet");
                // With no scope bits to inspect, only bit 16 and force bit 0 decide: (i & 17) ==
                // 16 may skip, e.g. 16 may skip while 17 always runs.
                if (composer3.shouldExecute((iIntValue3 & 17) != 16, iIntValue3 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(2099083894, iIntValue3, -1, "com.lannoro.BrowserScreen.<anonymous> (MainActivity.kt:2970)");
                    }
                    TabList browserController = (TabList) this.firstCapture;
                    Function1 function1 = (Function1) this.secondCapture;
                    boolean zChanged5 = composer3.changed(function1);
                    Object objRememberedValue8 = composer3.rememberedValue();
                    // The click handler wraps the second-capture callback together with the
                    // fourth-capture state and is rebuilt only when that callback changes.
                    if (zChanged5 || objRememberedValue8 == Composer.Companion.getEmpty()) {
                        objRememberedValue8 = new ClickAction(function1, (MutableState) this.fourthCapture, 1);
                        composer3.updateRememberedValue(objRememberedValue8);
                    }
                    Object objRememberedValue9 = composer3.rememberedValue();
                    // This handler is remembered without keys, so it keeps the MutableState it
                    // captured on first composition even if a different one is passed later.
                    if (objRememberedValue9 == Composer.Companion.getEmpty()) {
                        objRememberedValue9 = new LongClickAction((MutableState) this.fourthCapture, 3);
                        composer3.updateRememberedValue(objRememberedValue9);
                    }
                    // The sheet content gets the captured tab list, both handlers and the
                    // third-capture callback unchanged.
                    BrowserHelpers.windowSheetContent(browserController, (Function1) objRememberedValue8, (Function0) objRememberedValue9, (Function1) this.thirdCapture, composer3, 3456);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ColumnScope groupScope3 = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int iIntValue4 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(groupScope3, "$this$ModalBottomSheet");
                if (composer4.shouldExecute((iIntValue4 & 17) != 16, iIntValue4 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1806698069, iIntValue4, -1, "com.lannoro.BrowserScreen.<anonymous> (MainActivity.kt:2984)");
                    }
                    // Remembered once with no keys, like the other LongClickAction below; each
                    // keeps the state it captured first.
                    Object objRememberedValue10 = composer4.rememberedValue();
                    if (objRememberedValue10 == Composer.Companion.getEmpty()) {
                        objRememberedValue10 = new LongClickAction((MutableState) this.thirdCapture, 1);
                        composer4.updateRememberedValue(objRememberedValue10);
                    }
                    TabState browserViewModel = (TabState) this.firstCapture;
                    // The card handler is keyed on the view-model instance, so replacing that
                    // object rebuilds the handler with the new one.
                    boolean zChangedInstance = composer4.changedInstance(browserViewModel);
                    Object objRememberedValue11 = composer4.rememberedValue();
                    if (zChangedInstance || objRememberedValue11 == Composer.Companion.getEmpty()) {
                        objRememberedValue11 = new CardActionHandler(browserViewModel, (MutableState) this.thirdCapture, 1);
                        composer4.updateRememberedValue(objRememberedValue11);
                    }
                    Object objRememberedValue12 = composer4.rememberedValue();
                    if (objRememberedValue12 == Composer.Companion.getEmpty()) {
                        objRememberedValue12 = new LongClickAction((MutableState) this.fourthCapture, 2);
                        composer4.updateRememberedValue(objRememberedValue12);
                    }
                    // The third handler slot is filled directly from the second capture, with no
                    // remembering.
                    BrowserSheets.ModalSheetActions((Function0) objRememberedValue10, (Function1) objRememberedValue11, (Function1) this.secondCapture, (Function0) objRememberedValue12, composer4, 3462);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ColumnScope groupScope4 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int iIntValue5 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(groupScope4, "$this$BuiltinPage");
                if (composer5.shouldExecute((iIntValue5 & 17) != 16, iIntValue5 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-997547981, iIntValue5, -1, "com.lannoro.ui.WorkspacesPage.<anonymous> (PageLibrary.kt:1256)");
                    }
                    Workspace workspace = (Workspace) this.firstCapture;
                    // An empty URL list shows only a hint; a non-empty one shows one card per URL.
                    // Each case has its own group key, and both are followed by the same chip row.
                    boolean zIsEmpty = workspace.urls.isEmpty();
                    Function1 function12 = (Function1) this.secondCapture;
                    Function1 function13 = (Function1) this.thirdCapture;
                    if (zIsEmpty) {
                        composer5.startReplaceGroup(-1073137607);
                        BuiltinPageKt.emptyHint(composer5, 6, "这个组还是空的。在网页上快速上滑「标签组」图标即可加入，或点下面的「加入当前页」。");
                        composer5.endReplaceGroup();
                    } else {
                        composer5.startReplaceGroup(-1073024860);
                        // URLs are shown in the list's iteration order; each card shows the host
                        // from LocalStore.hostOf with the full URL and uses a branch-5 instance as
                        // its body.
                        Iterator it = workspace.urls.iterator();
                        while (it.hasNext()) {
                            String str3 = (String) it.next();
                            String strHostOf = LocalStore.INSTANCE.hostOf(str3);
                            // The branch-5 body gets the second capture, the URL, the third
                            // capture and the workspace, in the field order that case 5 reads
                            // them.
                            ComposeLambda5 composeLambda5 = new ComposeLambda5(function12, str3, function13, workspace, 5);
                            // The composable-lambda key here matches the trace key used in case 5,
                            // which renders this card body.
                            BuiltinPageKt.cardBlock(strHostOf, str3, ComposableLambdaKt.rememberComposableLambda(-1282325049, true, composeLambda5, composer5, 54), composer5, 384, 0);
                        }
                        composer5.endReplaceGroup();
                    }
                    // The chip row fills the width, puts 5 between children and aligns them to the
                    // top.
                    Modifier composeResultFillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    RowMeasurePolicy rowMeasurePolicyRowMeasurePolicy2 = RowDefaults.rowMeasurePolicy(Arrangements.spacedBy(5), Alignment.Companion.getTop(), composer5, 6);
                    long currentCompositeKeyHashCode = CompositionHelpers.getCurrentCompositeKeyHashCode(composer5, 0);
                    // The 64-bit composite key hash is folded to an int by XOR-ing its high and
                    // low halves; e.g. 0x0000000300000005 gives 3 ^ 5 = 6.
                    int i2 = (int) (currentCompositeKeyHashCode ^ (currentCompositeKeyHashCode >>> 32));
                    CompositionLocalMap currentCompositionLocalMap = composer5.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize2 = Delays.materialize(composer5, composeResultFillMaxWidth);
                    ComposeNodes composeNodes = ComposeNodes.INSTANCE;
                    Function0 constructor = ComposeNodeSetters.Constructor;
                    // An applier must exist before any node is created or reused.
                    if (composer5.getApplier() == null) {
                        CompositionHelpers.invalidApplier();
                    }
                    // While inserting, a new layout node is created with the constructor;
                    // otherwise the existing node is reused and the setters below update only the
                    // values that differ.
                    composer5.startReusableNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(constructor);
                    } else {
                        composer5.useNode();
                    }
                    Composer composerConstructor_impl = ComposerSetters.constructor_impl(composer5);
                    // The setters run in a set order: measure policy, composition locals, key
                    // hash, reconcile, then the materialized modifier.
                    ComposerSetters.set_impl_2(composerConstructor_impl, rowMeasurePolicyRowMeasurePolicy2, ComposeNodeSetters.SetMeasurePolicy);
                    ComposerSetters.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, ComposeNodeSetters.SetCompositionLocals);
                    ComposerSetters.set_impl_2(composerConstructor_impl, Integer.valueOf(i2), ComposeNodeSetters.SetCompositeKeyHash);
                    ComposerSetters.reconcile_impl(composerConstructor_impl, ComposeNodeSetters.ReconcileBlock);
                    ComposerSetters.set_impl_2(composerConstructor_impl, modifierMaterialize2, ComposeNodeSetters.SetModifier);
                    ArrayList arrayList = (ArrayList) this.fourthCapture;
                    // The add-current chip appears only when the fourth-capture list has entries;
                    // an empty list still opens an empty group so the group count stays the same.
                    if (arrayList.isEmpty()) {
                        composer5.startReplaceGroup(639452299);
                    } else {
                        composer5.startReplaceGroup(690174623);
                        // The chip label is built from the list size and the two text pieces
                        // around it, so it shows how many pages would be added.
                        String str4 = StringFormat.surround(arrayList.size(), "加入当前页（", "）");
                        // The add-current handler is rebuilt when the list instance, the workspace
                        // instance or the third-capture callback changes.
                        boolean zChangedInstance2 = (composer5.changedInstance(arrayList) | composer5.changedInstance(workspace)) | composer5.changed(function13);
                        Object objRememberedValue13 = composer5.rememberedValue();
                        if (zChangedInstance2 || objRememberedValue13 == Composer.Companion.getEmpty()) {
                            objRememberedValue13 = new NavigationHandler(arrayList, function13, workspace, 25);
                            composer5.updateRememberedValue(objRememberedValue13);
                        }
                        BuiltinPageKt.chip(str4, (Function0) objRememberedValue13, composer5, 0);
                    }
                    composer5.endReplaceGroup();
                    // The open-all handler is keyed on the workspace and both captured callbacks,
                    // and it is always shown, even for an empty workspace.
                    boolean zChanged6 = (composer5.changedInstance(workspace) | composer5.changed(function13)) | composer5.changed(function12);
                    Object objRememberedValue14 = composer5.rememberedValue();
                    if (zChanged6 || objRememberedValue14 == Composer.Companion.getEmpty()) {
                        OpenBookmarkAction openBookmarkAction = new OpenBookmarkAction(workspace, function13, function12, 1);
                        composer5.updateRememberedValue(openBookmarkAction);
                        objRememberedValue14 = openBookmarkAction;
                    }
                    BuiltinPageKt.chip("全部打开", (Function0) objRememberedValue14, composer5, 6);
                    // This closes the row node started above; the footnote that follows is placed
                    // after the row, not inside it.
                    composer5.endNode();
                    BuiltinPageKt.footNote(composer5, 6, "组内「打开」会新开窗口；删除只影响这个组，不动已经打开的窗口。");
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                ColumnScope groupScope5 = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int iIntValue6 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(groupScope5, "$this$CardBlock");
                if (composer6.shouldExecute((iIntValue6 & 17) != 16, iIntValue6 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1282325049, iIntValue6, -1, "com.lannoro.ui.WorkspacesPage.<anonymous>.<anonymous>.<anonymous> (PageLibrary.kt:1261)");
                    }
                    // Builds the same full-width row with spacing 5 as case 4 to hold this card's
                    // two chips.
                    Modifier composeResultFillMaxWidth2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    RowMeasurePolicy rowMeasurePolicyRowMeasurePolicy3 = RowDefaults.rowMeasurePolicy(Arrangements.spacedBy(5), Alignment.Companion.getTop(), composer6, 6);
                    long currentCompositeKeyHashCode2 = CompositionHelpers.getCurrentCompositeKeyHashCode(composer6, 0);
                    int i3 = (int) (currentCompositeKeyHashCode2 ^ (currentCompositeKeyHashCode2 >>> 32));
                    CompositionLocalMap currentCompositionLocalMap2 = composer6.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize3 = Delays.materialize(composer6, composeResultFillMaxWidth2);
                    ComposeNodes composeNodes2 = ComposeNodes.INSTANCE;
                    Function0 constructor2 = ComposeNodeSetters.Constructor;
                    if (composer6.getApplier() == null) {
                        CompositionHelpers.invalidApplier();
                    }
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(constructor2);
                    } else {
                        composer6.useNode();
                    }
                    Composer composerConstructor_impl2 = ComposerSetters.constructor_impl(composer6);
                    ComposerSetters.set_impl_2(composerConstructor_impl2, rowMeasurePolicyRowMeasurePolicy3, ComposeNodeSetters.SetMeasurePolicy);
                    ComposerSetters.set_impl_2(composerConstructor_impl2, currentCompositionLocalMap2, ComposeNodeSetters.SetCompositionLocals);
                    ComposerSetters.set_impl_2(composerConstructor_impl2, Integer.valueOf(i3), ComposeNodeSetters.SetCompositeKeyHash);
                    ComposerSetters.reconcile_impl(composerConstructor_impl2, ComposeNodeSetters.ReconcileBlock);
                    ComposerSetters.set_impl_2(composerConstructor_impl2, modifierMaterialize3, ComposeNodeSetters.SetModifier);
                    Function1 function14 = (Function1) this.firstCapture;
                    // The open chip's handler combines the first capture, the URL and the third
                    // capture, and it is rebuilt when any of the three changes.
                    boolean zChanged7 = (composer6.changed(function14) | composer6.changed((String) this.secondCapture)) | composer6.changed((Function1) this.thirdCapture);
                    Object objRememberedValue15 = composer6.rememberedValue();
                    if (zChanged7 || objRememberedValue15 == Composer.Companion.getEmpty()) {
                        objRememberedValue15 = new NavigationHandler(function14, (String) this.secondCapture, (Function1) this.thirdCapture, 20);
                        composer6.updateRememberedValue(objRememberedValue15);
                    }
                    BuiltinPageKt.chip("打开", (Function0) objRememberedValue15, composer6, 6);
                    // The delete chip's handler is keyed on the workspace instance, the URL and
                    // the third capture; it does not depend on the first capture.
                    boolean zChanged8 = (composer6.changedInstance((Workspace) this.fourthCapture) | composer6.changed((String) this.secondCapture)) | composer6.changed((Function1) this.thirdCapture);
                    Object objRememberedValue16 = composer6.rememberedValue();
                    if (zChanged8 || objRememberedValue16 == Composer.Companion.getEmpty()) {
                        Workspace workspace2 = (Workspace) this.fourthCapture;
                        String str5 = (String) this.secondCapture;
                        Function1 function15 = (Function1) this.thirdCapture;
                        objRememberedValue16 = new NavigationHandler(workspace2, str5, function15, 21);
                        composer6.updateRememberedValue(objRememberedValue16);
                    }
                    BuiltinPageKt.chip("删除", (Function0) objRememberedValue16, composer6, 6);
                    composer6.endNode();
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                ColumnScope groupScope6 = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int iIntValue7 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(groupScope6, "$this$GroupCard");
                if (composer7.shouldExecute((iIntValue7 & 17) != 16, iIntValue7 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-659589267, iIntValue7, -1, "com.lannoro.ui.PasswordVaultPage.<anonymous>.<anonymous> (PagePassword.kt:228)");
                    }
                    // The headline count is the size of the first-capture set, whatever the sizes
                    // of the other two sets.
                    String str6 = StringFormat.formatCount(((LinkedHashSet) this.firstCapture).size(), " 条密码可以更安全");
                    // Each detail part is added only for a non-empty set. Example: 2 weak and 0
                    // reused gives just the weak part with no separator, and both non-empty gives
                    // two parts joined by the full-width semicolon.
                    List cursor2CreateListBuilder = CollectionsKt.createListBuilder();
                    Set set = (Set) this.thirdCapture;
                    Set set2 = (Set) this.fourthCapture;
                    if (!set.isEmpty()) {
                        cursor2CreateListBuilder.add(set.size() + " 条偏弱");
                    }
                    if (!set2.isEmpty()) {
                        cursor2CreateListBuilder.add(set2.size() + " 条在多个站点重复使用");
                    }
                    // The second capture is the row's click action, opening the security check.
                    BuiltinPageKt.settingRow(str6, ListsKt.joinToString(CollectionsKt.build(cursor2CreateListBuilder), "；", null, null, null, 62), "安全检查 ›", true, false, (Function0) this.secondCapture, composer7, 3456, 48);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ColumnScope groupScope7 = (ColumnScope) obj;
                Composer composer8 = (Composer) obj2;
                int iIntValue8 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(groupScope7, "$this$GroupCard");
                if (composer8.shouldExecute((iIntValue8 & 17) != 16, iIntValue8 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(272709053, iIntValue8, -1, "com.lannoro.ui.SecurityCheckPage.<anonymous>.<anonymous> (PageSecurity.kt:239)");
                    }
                    List list = (List) this.firstCapture;
                    // With no remembered grants, one placeholder row is shown instead of the list.
                    if (list.isEmpty()) {
                        composer8.startReplaceGroup(-1802678026);
                        BuiltinPageKt.settingRow("还没有记住任何网站权限", "网页请求摄像头 / 麦克风时会在这里留下记录；受保护媒体（DRM）不弹窗、不记录", null, true, false, null, composer8, 3126, 116);
                        composer8.endReplaceGroup();
                    } else {
                        composer8.startReplaceGroup(-1802451819);
                        Iterator it2 = list.iterator();
                        // The running index feeds the last-row test below; throwIndexOverflow
                        // fires if it wraps below zero past Int.MAX_VALUE.
                        int i4 = 0;
                        while (it2.hasNext()) {
                            Object next = it2.next();
                            int i5 = i4 + 1;
                            if (i4 < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            GrantEntry grantEntry = (GrantEntry) next;
                            String str;
                            // This is a Java switch on strings, so a null resource would throw
                            // NullPointerException; any resource not listed gets the generic
                            // label.
                            switch (grantEntry.resource) {
                                case "android.webkit.resource.AUDIO_CAPTURE":
                                    str = "麦克风";
                                    break;
                                case "android.webkit.resource.PROTECTED_MEDIA_ID":
                                    str = "受保护媒体";
                                    break;
                                case "android.webkit.resource.VIDEO_CAPTURE":
                                    str = "摄像头";
                                    break;
                                default:
                                    str = "网页功能";
                                    break;
                            }
                            // The row title joins the resource label and the allowed or denied
                            // word with a middle dot.
                            String strLabel = HashUtils.join(str, " · ", grantEntry.granted ? "已允许" : "已拒绝");
                            // True only for the final entry; e.g. with 3 grants only index 2 gets
                            // true, which goes in the same argument slot where other final rows in
                            // this file pass true.
                            boolean zIsLast = i4 == CollectionsKt.getLastIndex(list);
                            // The revoke handler is rebuilt when the context, this entry or the
                            // callback changes; the fourth-capture state is passed to it but is
                            // not a key.
                            boolean zChangedInstance7 = composer8.changedInstance((Context) this.secondCapture) | composer8.changed(grantEntry);
                            boolean zChanged19 = zChangedInstance7 | composer8.changed((Function1) this.thirdCapture);
                            Object objRememberedValue27 = composer8.rememberedValue();
                            if (zChanged19 || objRememberedValue27 == Composer.Companion.getEmpty()) {
                                objRememberedValue27 = new ActionRunner((Context) this.secondCapture, grantEntry, (Function1) this.thirdCapture, (MutableState) this.fourthCapture, 11);
                                composer8.updateRememberedValue(objRememberedValue27);
                            }
                            // The grant's origin is shown as the row's secondary text.
                            BuiltinPageKt.settingRow(strLabel, grantEntry.origin, "撤销", zIsLast, false, (Function0) objRememberedValue27, composer8, 384, 48);
                            i4 = i5;
                        }
                        composer8.endReplaceGroup();
                    }
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                ColumnScope groupScope8 = (ColumnScope) obj;
                Composer composer9 = (Composer) obj2;
                int iIntValue9 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(groupScope8, "$this$GroupCard");
                // Fills in the scope's flag bits the same way as case 1, because the scope is used
                // below both as a key and as a handler argument.
                int iChanged2 = (iIntValue9 & 6) == 0 ? iIntValue9 | (composer9.changed(groupScope8) ? 4 : 2) : iIntValue9;
                if (composer9.shouldExecute((iChanged2 & 19) != 18, iChanged2 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1951229161, iChanged2, -1, "com.lannoro.ui.SettingsPage.<anonymous>.<anonymous> (PageSettings.kt:647)");
                    }
                    LocalData localData = (LocalData) this.firstCapture;
                    // The bookmark row's value shows both the bookmark count and the folder count.
                    String str7 = localData.bookmarks.size() + " 条 · " + localData.folders.size() + " 个收藏夹 ›";
                    // The ActionDispatcher codes 23 to 26 tell the four navigation rows apart, and
                    // each is keyed only on the second-capture callback.
                    boolean zChanged9 = composer9.changed((Function1) this.secondCapture);
                    Object objRememberedValue17 = composer9.rememberedValue();
                    if (zChanged9 || objRememberedValue17 == Composer.Companion.getEmpty()) {
                        objRememberedValue17 = new ActionDispatcher(23, (Function1) this.secondCapture);
                        composer9.updateRememberedValue(objRememberedValue17);
                    }
                    BuiltinPageKt.settingRow("收藏", null, str7, false, false, (Function0) objRememberedValue17, composer9, 6, 58);
                    String str8 = StringFormat.formatCount(localData.history.size(), " 条 ›");
                    boolean zChanged10 = composer9.changed((Function1) this.secondCapture);
                    Object objRememberedValue18 = composer9.rememberedValue();
                    if (zChanged10 || objRememberedValue18 == Composer.Companion.getEmpty()) {
                        objRememberedValue18 = new ActionDispatcher(24, (Function1) this.secondCapture);
                        composer9.updateRememberedValue(objRememberedValue18);
                    }
                    BuiltinPageKt.settingRow("历史", null, str8, false, false, (Function0) objRememberedValue18, composer9, 6, 58);
                    String str9 = StringFormat.formatCount(localData.downloads.size(), " 条 ›");
                    boolean zChanged11 = composer9.changed((Function1) this.secondCapture);
                    Object objRememberedValue19 = composer9.rememberedValue();
                    if (zChanged11 || objRememberedValue19 == Composer.Companion.getEmpty()) {
                        objRememberedValue19 = new ActionDispatcher(25, (Function1) this.secondCapture);
                        composer9.updateRememberedValue(objRememberedValue19);
                    }
                    BuiltinPageKt.settingRow("下载", "存到系统下载目录", str9, false, false, (Function0) objRememberedValue19, composer9, 54, 56);
                    // (iChanged2 & 14) == 4 reads the scope field computed above instead of
                    // calling changed again; it is true only when the scope was flagged as
                    // changed.
                    boolean zChangedInstance3 = composer9.changedInstance((Context) this.thirdCapture) | ((iChanged2 & 14) == 4) | composer9.changed((Function1) this.fourthCapture);
                    Object objRememberedValue20 = composer9.rememberedValue();
                    if (zChangedInstance3 || objRememberedValue20 == Composer.Companion.getEmpty()) {
                        // The download-location handler receives the scope itself along with the
                        // context and the fourth capture, unlike the rows above.
                        objRememberedValue20 = new DownloadLocationAction(groupScope8, (Context) this.thirdCapture, (Function1) this.fourthCapture);
                        composer9.updateRememberedValue(objRememberedValue20);
                    }
                    BuiltinPageKt.settingRow("下载位置", "系统下载目录（Download 文件夹）", "查看 ›", false, false, (Function0) objRememberedValue20, composer9, 438, 56);
                    String str10 = StringFormat.formatCount(localData.reading.size(), " 条 ›");
                    boolean zChanged12 = composer9.changed((Function1) this.secondCapture);
                    Object objRememberedValue21 = composer9.rememberedValue();
                    if (zChanged12 || objRememberedValue21 == Composer.Companion.getEmpty()) {
                        objRememberedValue21 = new ActionDispatcher(26, (Function1) this.secondCapture);
                        composer9.updateRememberedValue(objRememberedValue21);
                    }
                    // Only this final row passes true in the fourth argument.
                    BuiltinPageKt.settingRow("稍后读", null, str10, true, false, (Function0) objRememberedValue21, composer9, 3078, 50);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                ColumnScope groupScope9 = (ColumnScope) obj;
                Composer composer10 = (Composer) obj2;
                int iIntValue10 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(groupScope9, "$this$GroupCard");
                if (composer10.shouldExecute((iIntValue10 & 17) != 16, iIntValue10 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(403000345, iIntValue10, -1, "com.lannoro.ui.SettingsPage.<anonymous>.<anonymous> (PageSettings.kt:125)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The column fills the width with padding, and its children stack from the top
                    // with start alignment.
                    Modifier composeResultPadding = ModifierBridges.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 11, 1);
                    ColumnMeasurePolicy columnMeasurePolicyColumnMeasurePolicy = ColumnDefaults.columnMeasurePolicy(Arrangements.top, Alignment.Companion.getStart(), composer10, 0);
                    long currentCompositeKeyHashCode3 = CompositionHelpers.getCurrentCompositeKeyHashCode(composer10, 0);
                    int i6 = (int) (currentCompositeKeyHashCode3 ^ (currentCompositeKeyHashCode3 >>> 32));
                    CompositionLocalMap currentCompositionLocalMap3 = composer10.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize4 = Delays.materialize(composer10, composeResultPadding);
                    ComposeNodes composeNodes3 = ComposeNodes.INSTANCE;
                    Function0 constructor3 = ComposeNodeSetters.Constructor;
                    if (composer10.getApplier() == null) {
                        CompositionHelpers.invalidApplier();
                    }
                    composer10.startReusableNode();
                    if (composer10.getInserting()) {
                        composer10.createNode(constructor3);
                    } else {
                        composer10.useNode();
                    }
                    Composer composerConstructor_impl3 = ComposerSetters.constructor_impl(composer10);
                    ComposerSetters.set_impl_2(composerConstructor_impl3, columnMeasurePolicyColumnMeasurePolicy, ComposeNodeSetters.SetMeasurePolicy);
                    ComposerSetters.set_impl_2(composerConstructor_impl3, currentCompositionLocalMap3, ComposeNodeSetters.SetCompositionLocals);
                    ComposerSetters.set_impl_2(composerConstructor_impl3, Integer.valueOf(i6), ComposeNodeSetters.SetCompositeKeyHash);
                    ComposerSetters.reconcile_impl(composerConstructor_impl3, ComposeNodeSetters.ReconcileBlock);
                    ComposerSetters.set_impl_2(composerConstructor_impl3, modifierMaterialize4, ComposeNodeSetters.SetModifier);
                    TextStyle textStyle = BuiltinPageKt.headlineStyle;
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                    }
                    // Reading the color scheme through its composition local makes this body
                    // recompose when the theme's scheme changes.
                    ColorScheme themeColorScheme = (ColorScheme) composer10.consume(LocalColorSchemeHolder.LocalColorScheme);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                    long labelColor = ColorSchemeColors.onSurface(themeColorScheme);
                    // The same value 9 gives the title its bottom padding and the description its
                    // top padding.
                    float f1 = 9;
                    MaterialTextComposables.Text("皮肤", ModifierBridges.padding(modifierCompanion, 0.0f, 0.0f, 0.0f, f1, 7), labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer10, 54, 12582912, 131064);
                    boolean zChanged13 = composer10.changed((Function2) this.secondCapture);
                    Object objRememberedValue22 = composer10.rememberedValue();
                    if (zChanged13 || objRememberedValue22 == Composer.Companion.getEmpty()) {
                        // The skin selector's callback wraps the second-capture setter and is
                        // rebuilt only when that setter changes.
                        objRememberedValue22 = new SkinPickAction(5, (Function2) this.secondCapture);
                        composer10.updateRememberedValue(objRememberedValue22);
                    }
                    // The selector receives the fourth capture as the current skin value.
                    ZoomFormatter.SkinSelector((String) this.fourthCapture, (Function1) objRememberedValue22, composer10, 0);
                    TextStyle textStyle2 = BuiltinPageKt.bodyLargeStyle;
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    // The description color depends on the dark-theme local: the alternate shade
                    // in dark theme, the normal one otherwise.
                    long text3Color = ((Boolean) composer10.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? ColorScheme2.text3Alt : ColorScheme2.text3;
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                    MaterialTextComposables.Text("8 套颜色点一下换一个（底部栏第 1 页那个「皮肤」格也能换）。彩色的是「正色外壳 + 白字」：克莱因蓝 / 酒红 / 英伦绿 / 皇家紫 / 玫粉 / 琥珀橙。", ModifierBridges.padding(modifierCompanion, 0.0f, f1, 0.0f, 0.0f, 13), text3Color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer10, 48, 12582912, 131064);
                    // This closes the column, so the identity-bar row below sits outside its
                    // padding.
                    composer10.endNode();
                    String str11 = (String) this.firstCapture;
                    // "never" and "always" get their own labels; any other value falls to the
                    // insecure-only label. A null mode would throw on equals.
                    String str12 = str11.equals("never") ? "常隐" : str11.equals("always") ? "常显" : "仅不安全时";
                    // The cycle handler is rebuilt when the current mode, the setter or the third
                    // capture changes, so it always starts from the mode shown.
                    boolean zChanged14 = (composer10.changed(str11) | composer10.changed((Function2) this.secondCapture)) | composer10.changed((Function1) this.thirdCapture);
                    Object objRememberedValue23 = composer10.rememberedValue();
                    if (zChanged14 || objRememberedValue23 == Composer.Companion.getEmpty()) {
                        objRememberedValue23 = new PrefCycleAction(str11, (Function2) this.secondCapture, (Function1) this.thirdCapture, 1);
                        composer10.updateRememberedValue(objRememberedValue23);
                    }
                    BuiltinPageKt.settingRow("站点身份条", "非 HTTPS / 证书异常 / 疑似钓鱼 / 权限请求 / 首访 → 强制出现", str12, true, false, (Function0) objRememberedValue23, composer10, 3126, 48);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                // The three arguments are scale, pan and centroid, not a scope, composer and
                // flags.
                return updateTransform(obj, obj2, obj3);
            default:
                // The incoming modifier is the chain this branch may extend; the whole body sits
                // in its own replace group so its slots stay separate.
                Modifier composeResult2 = (Modifier) obj;
                Composer composer11 = (Composer) obj2;
                int iIntValue11 = ((Integer) obj3).intValue();
                Modifier modifierResult = Modifier.Companion;
                composer11.startReplaceGroup(-84507373);
                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventStart(-84507373, iIntValue11, -1, "androidx.compose.foundation.text.cursor.<anonymous> (TextFieldCursor.kt:46)");
                }
                // The blink state is rebuilt whenever LocalCursorBlinkEnabled flips, so a changed
                // setting takes effect on the next composition.
                boolean zBooleanValue = ((Boolean) composer11.consume(CompositionLocalsKt.getLocalCursorBlinkEnabled())).booleanValue();
                boolean zChanged15 = composer11.changed(zBooleanValue);
                Object objRememberedValue24 = composer11.rememberedValue();
                if (zChanged15 || objRememberedValue24 == Composer.Companion.getEmpty()) {
                    objRememberedValue24 = new CursorAnimationState(zBooleanValue);
                    composer11.updateRememberedValue(objRememberedValue24);
                }
                CursorAnimationState cursorBlinkState = (CursorAnimationState) objRememberedValue24;
                Brush transformer = (Brush) this.firstCapture;
                // z2 is true unless the brush is solid and its color value equals 16.
                boolean z2 = !HashUtils.isSolid(transformer) || SolidColors.colorValue(transformer) != 16;
                // All four conditions must hold: window focus, a focused field state, a caret selection and
                // the transformer check. Otherwise the empty branch runs.
                if (((WindowInfo) composer11.consume(CompositionLocalsKt.getLocalWindowInfo())).isWindowFocused() && ((LegacyTextFieldState) this.secondCapture).getHasFocus() && Position.isCollapsed(((EditorValue) this.thirdCapture).selection) && z2) {
                    composer11.startReplaceGroup(-707487962);
                    // The caret position is taken from the collapsed selection checked above.
                    Position position = new Position(((EditorValue) this.thirdCapture).selection);
                    boolean zChangedInstance4 = composer11.changedInstance(cursorBlinkState);
                    Object objRememberedValue25 = composer11.rememberedValue();
                    if (zChangedInstance4 || objRememberedValue25 == Composer.Companion.getEmpty()) {
                        objRememberedValue25 = new CursorBlinkEffect(cursorBlinkState, null);
                        composer11.updateRememberedValue(objRememberedValue25);
                    }
                    Function2 function2 = (Function2) objRememberedValue25;
                    Object text = ((EditorValue) this.thirdCapture).annotatedText;
                    // The effect is keyed on the text and caret position, so typing or moving the
                    // caret cancels and restarts the blink coroutine.
                    EffectsKt.LaunchedEffect(text, position, function2, composer11, 0);
                    boolean zChangedInstance5 = composer11.changedInstance(cursorBlinkState);
                    boolean zChangedInstance6 = composer11.changedInstance((OffsetMapping) this.fourthCapture) | zChangedInstance5;
                    Object obj4 = this.thirdCapture;
                    // `|` evaluates every check, so the draw callback is rebuilt whenever any of
                    // its five inputs changes.
                    boolean zChanged16 = composer11.changed((EditorValue) obj4) | zChangedInstance6 | composer11.changedInstance((LegacyTextFieldState) this.secondCapture) | composer11.changed(transformer);
                    Object objRememberedValue26 = composer11.rememberedValue();
                    if (zChanged16 || objRememberedValue26 == Composer.Companion.getEmpty()) {
                        // The draw callback captures the blink state, offset mapping, editor
                        // value, field state and brush, the same five inputs that the keys above
                        // track.
                        objRememberedValue26 = new ActionDispatcher2(cursorBlinkState, (OffsetMapping) this.fourthCapture, (EditorValue) obj4, (LegacyTextFieldState) this.secondCapture, transformer, 5);
                        composer11.updateRememberedValue(objRememberedValue26);
                    }
                    // Only in this branch is the incoming modifier chained. Otherwise the result
                    // stays Modifier.Companion.
                    modifierResult = DrawModifierKt.drawWithContent(composeResult2, (Function1) objRememberedValue26);
                    composer11.endReplaceGroup();
                } else {
                    composer11.startReplaceGroup(-705473241);
                    composer11.endReplaceGroup();
                }
                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventEnd();
                }
                composer11.endReplaceGroup();
                // This is the drawWithContent chain when every cursor condition held, otherwise
                // the bare companion.
                return modifierResult;
        }
    }

    // Applies one zoom step: clamps the new scale and shifts the offset so the gesture centroid stays in place.
    private final Object updateTransform(Object scale, Object pan, Object centroid) {
        // The scale argument is a multiplier relative to the current scale, not an absolute value.
        float floatValue = ((Float) scale).floatValue();
        long panPacked = ((Offset) pan).getPackedValue();
        long centroidPacked = ((Offset) centroid).getPackedValue();
        // While the first-capture flag is true the gesture is ignored and no state is written.
        if (!((Boolean) ((MutableState) this.firstCapture).getValue()).booleanValue()) {
            MutableFloatState floatStateValue = (MutableFloatState) this.secondCapture;
            float previousScale = floatStateValue.getFloatValue();
            // Example: a current scale of 2 and a step of 1.5 give 3; a current scale of 4 and a
            // step of 2 give 8, which the clamp below lowers to 5.
            float f = floatValue * previousScale;
            float fCoerceIn;
            // A NaN product resets the scale to 1 instead of carrying NaN into the states.
            if (Float.isNaN(f)) {
                fCoerceIn = 1.0f;
            } else {
                fCoerceIn = BrowserUtils.coerceIn(f, 0.5f, 5.0f);
            }
            MutableState mutableState = (MutableState) this.thirdCapture;
            // The packed IntSize holds width in the high 32 bits and height in the low 32 bits;
            // halving them gives the center, e.g. 400×300 gives 200 and 150.
            float f2 = ((int) (((IntSize) mutableState.getValue()).getPackedValue() >> 32)) / 2.0f;
            float f3 = ((int) (((IntSize) mutableState.getValue()).getPackedValue() & 4294967295L)) / 2.0f;
            // The centroid is made relative to the center; e.g. x 300 in a 400-wide box gives 100.
            float fIntBitsToFloat3 = Float.intBitsToFloat((int) (centroidPacked >> 32)) - f2;
            float fIntBitsToFloat4 = Float.intBitsToFloat((int) (centroidPacked & 4294967295L)) - f3;
            float ratio;
            // Scaling the offset by new/previous keeps the centroid point fixed; a non-positive
            // previous scale uses ratio 1 to avoid dividing by zero.
            if (previousScale > 0.0f) {
                ratio = fCoerceIn / previousScale;
            } else {
                ratio = 1.0f;
            }
            MutableState mutableState2 = (MutableState) this.fourthCapture;
            // Example: centroid 100, old offset 20, ratio 1.5 gives 100 − (100 − 20) × 1.5 = −20
            // before pan; with the clamp, 4 → 5 gives ratio 1.25.
            float f5 = fIntBitsToFloat3 - ((fIntBitsToFloat3 - Float.intBitsToFloat((int) (((Offset) mutableState2.getValue()).getPackedValue() >> 32))) * ratio);
            float f6 = fIntBitsToFloat4 - ((fIntBitsToFloat4 - Float.intBitsToFloat((int) (((Offset) mutableState2.getValue()).getPackedValue() & 4294967295L))) * ratio);
            // The new scale is stored before the offset, and both are stored before
            // applyFloatOffsets runs.
            floatStateValue.setFloatValue(fCoerceIn);
            // The pan delta is added after the centroid correction; e.g. −20 plus pan 5 gives −15.
            float newX = Float.intBitsToFloat((int) (panPacked >> 32)) + f5;
            float newY = Float.intBitsToFloat((int) (panPacked & 4294967295L)) + f6;
            // X goes in the high 32 bits; masking Y's bits keeps a negative float such as −1.0
            // (0xBF800000) from sign-extending into X's half.
            long packed = (((long) Float.floatToRawIntBits(newX)) << 32) | (Float.floatToRawIntBits(newY) & 4294967295L);
            mutableState2.setValue(Offsets.offsetOf(packed));
            // Receives the scale, offset and size states after both new values are written.
            PlayerLayerKt.applyFloatOffsets(floatStateValue, mutableState2, mutableState);
        }
        return Unit.INSTANCE;
    }
}
