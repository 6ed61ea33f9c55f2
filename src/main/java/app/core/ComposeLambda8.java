/*
 * Implements six Compose content lambdas in one Function3 class; the constructor that is used
 * fixes caseIndex and stores its six arguments in the captured fields. invoke takes the receiver
 * scope, the Composer and the changed bit flags, then switches on caseIndex to run one body: a
 * bottom dock, a bookmark list, a row of workspace chips, a video-loading error message with a
 * retry button, an about-page group, or a settings group listing extensions and user scripts. Most
 * bodies first check whether they may skip and skip if allowed. Each body keeps its click handlers
 * in composer slots and passes them to row, chip, switch or button composables. Trace start and
 * end calls bracket the work only while a trace is running.
 */
package app.core;

import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.layout.SizeKt;

import android.content.Context;

import com.lannoro.ui.LocalStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ColorScheme;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function2;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Alignment;

/**
 * Each constructor puts its arguments into the same six captured fields, but the mapping differs
 * per case, so a field's type is only known once caseIndex is known; invoke casts accordingly.
 */
public final class ComposeLambda8 implements Function3 {
    /**
     * Selects the body that invoke runs: 0 to 4 pick the matching case, and any other value,
     * including 5, falls through to the default branch.
     */
    public final int caseIndex;
    /**
     * The six captured fields hold whatever the chosen constructor passed. For example, capturedR
     * is the dock visibility state in case 0 but the toast callback in case 5.
     */
    public final Object capturedT;
    public final Object capturedU;
    public final Object capturedR;
    public final Object capturedV;
    public final Object capturedS;
    public final Object capturedW;

    // Case 0: AnimatedVisibility scope, dock
    public ComposeLambda8(BrowserController browser, Map pages, TabList tabList,
                          Function1 onBack, BackEntry backEntry, MutableState visibleState) {
        // In the dock case, capturedR holds the visibility state, and the non-null test on
        // capturedW later becomes a boolean flag.
        this.caseIndex = 0;
        this.capturedT = browser;
        this.capturedU = pages;
        this.capturedV = tabList;
        this.capturedS = onBack;
        this.capturedW = backEntry;
        this.capturedR = visibleState;
    }

    // Case 1: GroupCard scope, bookmark list
    public ComposeLambda8(ArrayList bookmarks, MutableState selected, Function1 onOpen,
                          MutableState selectionMode, MutableState selectedState, MutableState openState) {
        // Here capturedU is read as the selection-mode flag and capturedR as the set of selected
        // ids, despite the parameter names.
        this.caseIndex = 1;
        this.capturedT = bookmarks;
        this.capturedR = selected;
        this.capturedS = onOpen;
        this.capturedU = selectionMode;
        this.capturedV = selectedState;
        this.capturedW = openState;
    }

    // Case 2: CardBlock scope, workspace actions
    public ComposeLambda8(MutableState state, Workspace workspace, Function1 onOpenTab,
                          Function1 onOpenUrls, MutableState renameState, MutableState deleteState) {
        this.caseIndex = 2;
        this.capturedR = state;
        this.capturedT = workspace;
        this.capturedS = onOpenTab;
        this.capturedU = onOpenUrls;
        this.capturedV = renameState;
        this.capturedW = deleteState;
    }

    // Case 3: CenterState scope, requestVideos
    public ComposeLambda8(Context context, ManagedActivityResultLauncher launcher, MutableState videosState,
                          MutableState permissionState, MutableIntState pageIndexState,
                          MutableState loadingState) {
        // capturedS is the only MutableIntState in any case, and invoke casts it back to that type
        // when it builds the retry action.
        this.caseIndex = 3;
        this.capturedT = context;
        this.capturedU = launcher;
        this.capturedR = videosState;
        this.capturedV = permissionState;
        this.capturedS = pageIndexState;
        this.capturedW = loadingState;
    }

    // Case 4: GroupCard scope, AboutPage checkUpdate
    public ComposeLambda8(Function1 onCheck, CoroutineScope coroutineScope,
                          Context context, MutableState checking,
                          MutableState clearState, MutableState clearCacheState) {
        this.caseIndex = 4;
        this.capturedS = onCheck;
        this.capturedT = coroutineScope;
        this.capturedU = context;
        this.capturedR = checking;
        this.capturedV = clearState;
        this.capturedW = clearCacheState;
    }

    // Case 5: GroupCard scope, SettingsPage extensions list
    public ComposeLambda8(ManagedActivityResultLauncher launcher, Context context, Function1 onExtensionChanged,
                          Map extensionStates, Function1 onTranslateEnabled, Function1 showToast) {
        // capturedV is the Context here, while capturedT is the file-picker launcher used by the
        // install-from-file row.
        this.caseIndex = 5;
        this.capturedT = launcher;
        this.capturedV = context;
        this.capturedS = onExtensionChanged;
        this.capturedU = extensionStates;
        this.capturedW = onTranslateEnabled;
        this.capturedR = showToast;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // All captured fields are copied into locals up front, so every branch reads the same
        // snapshot of them. unit is the value every branch returns.
        Unit unit;
        Object cT = this.capturedT;
        Object cW = this.capturedW;
        Object cU = this.capturedU;
        Object cS = this.capturedS;
        Object cR = this.capturedR;
        Object cV = this.capturedV;
        unit = Unit.INSTANCE;
        // The default branch covers caseIndex 5 and also any value no constructor sets.
        switch (this.caseIndex) {
            case 0: {
                CounterState2 $this$AnimatedVisibility = (CounterState2) scopeArg;
                Composer $composer = (Composer) composerArg;
                int $changed = ((Integer) changedArg).intValue();
                // The Kotlin runtime check throws if the receiver scope passed in is null.
                Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
                // Tracing is optional. Each traceEventStart here is paired with a traceEventEnd
                // before return, and both depend on the same isTraceInProgress test.
                if (ComposerKt2.isTraceInProgress()) {
                    ComposerKt2.traceEventStart(-220976662, $changed, -1, "com.lannoro.BrowserScreen.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:2856)");
                }
                MutableState dockVisibleState = (MutableState) cR;
                boolean dockVisible = ((Boolean) dockVisibleState.getValue()).booleanValue();
                // Case 0 has no skip check, so it runs on every invocation. This toggle lambda is
                // created only when its slot is still empty and is never keyed, so it keeps the
                // first visibility state it captured.
                Object rememberedValue = $composer.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StateToggleFunction(dockVisibleState, 15);
                    $composer.updateRememberedValue(rememberedValue);
                }
                // The dock gets the current tab count and a boolean that is true when the captured
                // back entry is non-null, so a null entry turns that control off. The trailing
                // integers are the flag words this call expects.
                BottomDockKt.BottomDock((BrowserController) cT, dockVisible, (Function1) rememberedValue, (Map) cU, ((TabList) cV).getTabs().size(), (Function1) cS, ((BackEntry) cW) != null, null, $composer, 384, 128);
                if (ComposerKt2.isTraceInProgress()) {
                    ComposerKt2.traceEventEnd();
                }
                return unit;
            }

            case 1: {
                ColumnScope $this$GroupCard = (ColumnScope) scopeArg;
                Composer $composer = (Composer) composerArg;
                int $changed = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$GroupCard, "$this$GroupCard");
                // When shouldExecute reports that nothing relevant changed and skipping is
                // allowed, skipToGroupEnd keeps the earlier output and the loop below does not
                // run.
                if (!$composer.shouldExecute((($changed & 17) != 16 ? 1 : 0) != 0, $changed & 1)) {
                    $composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt2.isTraceInProgress()) {
                    ComposerKt2.traceEventStart(280150121, $changed, -1, "com.lannoro.ui.FolderPage.<anonymous>.<anonymous> (PageBookmarks.kt:524)");
                }
                ArrayList bookmarks = (ArrayList) cT;
                int size = bookmarks.size();
                int index = 0;
                int position = 0;
                // Iterates by position over a size read once, so items added to the list during
                // this pass are not drawn. index mirrors position and is used for the last-row
                // test.
                while (position < size) {
                    Object item = bookmarks.get(position);
                    position++;
                    int nextIndex = index + 1;
                    // index turns negative only after integer overflow, which makes the Kotlin
                    // helper throw instead of continuing with a wrong index.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BookmarkItem bookmark = (BookmarkItem) item;
                    // The selection-mode flag picks between two replace groups with different
                    // keys. Switching modes swaps the whole row subtree instead of trying to reuse
                    // slots from the other layout.
                    if (((Boolean) ((MutableState) cU).getValue()).booleanValue()) {
                        $composer.startReplaceGroup(-750718270);
                        MutableState selectedState = (MutableState) cR;
                        // A row is checked when its bookmark id is in the selected set. An empty
                        // set leaves every row unchecked.
                        boolean checked = ((Set) selectedState.getValue()).contains(bookmark.id);
                        // last is true only for the final item. With three bookmarks getLastIndex
                        // is 2, so only the row at index 2 gets it, and an empty list draws no
                        // rows at all.
                        boolean last = index == CollectionsKt.getLastIndex(bookmarks);
                        // The toggle is rebuilt when either the selected-set state object or the
                        // bookmark changes. The bitwise OR makes both changed calls run, which
                        // keeps the slot reads in a fixed order.
                        boolean toggleInvalid = $composer.changed(selectedState) | $composer.changed(bookmark);
                        Object toggleAction = $composer.rememberedValue();
                        if (toggleInvalid || toggleAction == Composer.Companion.getEmpty()) {
                            toggleAction = new AssignValueLambda(bookmark, selectedState, 1);
                            $composer.updateRememberedValue(toggleAction);
                        }
                        // The row tap action is keyed only on the bookmark. The state object it
                        // captures from capturedV is not compared, so a new state instance alone
                        // does not replace it.
                        boolean rowInvalid = $composer.changed(bookmark);
                        Object rowAction = $composer.rememberedValue();
                        if (rowInvalid || rowAction == Composer.Companion.getEmpty()) {
                            rowAction = new AssignValueLambda(bookmark, (MutableState) cV, 2);
                            $composer.updateRememberedValue(rowAction);
                        }
                        AnimateUtils.selectableRow(bookmark, checked, last, (Function0) toggleAction, (Function0) rowAction, $composer, 0);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(-750199485);
                        String str = bookmark.title;
                        LocalStore localStore = LocalStore.INSTANCE;
                        String url = bookmark.url;
                        // The host, first letter and long colour value all come from the bookmark
                        // URL. The variable named currentTimeMillis holds the colorFor result, not
                        // a time.
                        String strHostOf = localStore.hostOf(url);
                        String strFirstLetter = BuiltinPageKt.firstLetter(url);
                        long currentTimeMillis = BuiltinPageKt.colorFor(url);
                        boolean last2 = index == CollectionsKt.getLastIndex(bookmarks);
                        boolean openInvalid = $composer.changed(bookmark);
                        Object openAction = $composer.rememberedValue();
                        if (openInvalid || openAction == Composer.Companion.getEmpty()) {
                            openAction = new AssignValueLambda(bookmark, (MutableState) cW, 3);
                            $composer.updateRememberedValue(openAction);
                        }
                        Function1 function1 = (Function1) cS;
                        // The callback action depends on both the open callback and the bookmark,
                        // so a new callback instance from the parent rebuilds it on the next pass.
                        boolean callbackInvalid = $composer.changed(function1) | $composer.changed(bookmark);
                        Object callbackAction = $composer.rememberedValue();
                        if (callbackInvalid || callbackAction == Composer.Companion.getEmpty()) {
                            callbackAction = new BookmarkActionCallback(function1, bookmark, 1);
                            $composer.updateRememberedValue(callbackAction);
                        }
                        // listRow gets null and false for the optional slots, and the default mask
                        // 112 tells it which trailing parameters use their defaults.
                        BuiltinPageKt.listRow(str, strHostOf, strFirstLetter, currentTimeMillis, null, false, last2, (Function0) openAction, (Function0) callbackAction, $composer, 0, 112);
                        $composer.endReplaceGroup();
                    }
                    index = nextIndex;
                }
                if (ComposerKt2.isTraceInProgress()) {
                    ComposerKt2.traceEventEnd();
                }
                return unit;
            }

            case 2: {
                ColumnScope $this$CardBlock = (ColumnScope) scopeArg;
                Composer $composer = (Composer) composerArg;
                int $changed = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$CardBlock, "$this$CardBlock");
                if (!$composer.shouldExecute((($changed & 17) != 16 ? 1 : 0) != 0, $changed & 1)) {
                    $composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt2.isTraceInProgress()) {
                    ComposerKt2.traceEventStart(603371140, $changed, -1, "com.lannoro.ui.WorkspacesPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PageLibrary.kt:1346)");
                }
                // The body builds a Row layout node by hand: full-width modifier, horizontal
                // spacing of 5 and top vertical alignment feed the measure policy below.
                Modifier composeResultC = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                RowMeasurePolicy rowMeasurePolicyMeasurePolicy = RowDefaults.measurePolicy(LayoutSpacing.spacedBy(5), Alignment.Companion.getTop(), $composer, 6);
                long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0);
                // The 64-bit composite key hash is folded into an int by XORing its two halves.
                // For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                int compositeKeyHash = (int) (currentCompositeKeyHashCode ^ (currentCompositeKeyHashCode >>> 32));
                CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier composeResultMaterialize = Delays.materialize($composer, composeResultC);
                Function0 constructor = ComposeNodeSetters.Constructor;
                // A null applier means the node cannot be emitted, and invalidApplier reports it
                // before any node work starts.
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // During first composition (inserting) a new node is created with the constructor.
                // Later passes reuse the existing node with useNode, so the node's identity
                // survives recomposition.
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                // The updater applies measure policy, locals, key hash, reconcile and modifier in
                // this order. These setters only run when their values differ from what the node
                // already holds.
                Composer updater = ComposerSetters.constructor_impl($composer);
                ComposerSetters.set_impl_2(updater, rowMeasurePolicyMeasurePolicy, ComposeNodeSetters.SetMeasurePolicy);
                ComposerSetters.set_impl_2(updater, currentCompositionLocalMap, ComposeNodeSetters.SetLocalMap);
                ComposerSetters.set_impl_2(updater, compositeKeyHash, ComposeNodeSetters.SetCompositeKeyHash);
                ComposerSetters.reconcile_impl(updater, ComposeNodeSetters.Reconcile);
                ComposerSetters.set_impl_2(updater, composeResultMaterialize, ComposeNodeSetters.SetModifier);
                // The enter chip's action is rebuilt when the dialog state or the workspace
                // instance changes. changedInstance compares the workspace by identity rather than
                // equals.
                MutableState dialogState = (MutableState) cR;
                boolean enterInvalid = $composer.changed(dialogState);
                Workspace workspace = (Workspace) cT;
                enterInvalid = enterInvalid | $composer.changedInstance(workspace);
                Object enterAction = $composer.rememberedValue();
                if (enterInvalid || enterAction == Composer.Companion.getEmpty()) {
                    enterAction = new WorkspaceAction(workspace, dialogState, 0);
                    $composer.updateRememberedValue(enterAction);
                }
                BuiltinPageKt.chip("进入", (Function0) enterAction, $composer, 6);
                boolean openAllInvalid = $composer.changedInstance(workspace);
                Function1 onOpenTab = (Function1) cS;
                openAllInvalid = openAllInvalid | $composer.changed(onOpenTab);
                Function1 onOpenUrls = (Function1) cU;
                openAllInvalid = openAllInvalid | $composer.changed(onOpenUrls);
                Object openAllAction = $composer.rememberedValue();
                if (openAllInvalid || openAllAction == Composer.Companion.getEmpty()) {
                    // The open-all action needs the workspace and both open callbacks, and a
                    // change to any of the three replaces it.
                    openAllAction = new OpenBookmarkAction(workspace, onOpenTab, onOpenUrls, 0);
                    $composer.updateRememberedValue(openAllAction);
                }
                BuiltinPageKt.chip("一键打开", (Function0) openAllAction, $composer, 6);
                // The rename and delete actions are keyed only on the workspace. Their state
                // holders from capturedV and capturedW are captured but not compared.
                boolean renameInvalid = $composer.changedInstance(workspace);
                Object renameAction = $composer.rememberedValue();
                if (renameInvalid || renameAction == Composer.Companion.getEmpty()) {
                    renameAction = new WorkspaceAction(workspace, (MutableState) cV, 1);
                    $composer.updateRememberedValue(renameAction);
                }
                BuiltinPageKt.chip("重命名", (Function0) renameAction, $composer, 6);
                boolean deleteInvalid = $composer.changedInstance(workspace);
                Object deleteAction = $composer.rememberedValue();
                if (deleteInvalid || deleteAction == Composer.Companion.getEmpty()) {
                    deleteAction = new WorkspaceAction(workspace, (MutableState) cW, 2);
                    $composer.updateRememberedValue(deleteAction);
                }
                BuiltinPageKt.chip("删除", (Function0) deleteAction, $composer, 6);
                // endNode closes the Row opened by startReusableNode, so all four chips emitted
                // above become its children. Removing it would leave the node group unbalanced.
                $composer.endNode();
                if (ComposerKt2.isTraceInProgress()) {
                    ComposerKt2.traceEventEnd();
                }
                return unit;
            }

            case 3: {
                ColumnScope $this$CenterState = (ColumnScope) scopeArg;
                Composer $composer = (Composer) composerArg;
                int $changed = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$CenterState, "$this$CenterState");
                if (!$composer.shouldExecute((($changed & 17) != 16 ? 1 : 0) != 0, $changed & 1)) {
                    $composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt2.isTraceInProgress()) {
                    ComposerKt2.traceEventStart(-579034139, $changed, -1, "com.lannoro.ui.LocalVideosPage.<anonymous>.<anonymous> (PageLocalVideos.kt:472)");
                }
                // The nested trace pair wraps only the colour-scheme lookup, so the outer case
                // trace and this inner one end in reverse order.
                if (ComposerKt2.isTraceInProgress()) {
                    ComposerKt2.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                }
                // Reading the colour scheme through consume subscribes this scope to that
                // composition local, so a theme change recomposes the message text.
                ColorScheme colorScheme = (ColorScheme) $composer.consume(LocalColorSchemeHolder.INSTANCE);
                if (ComposerKt2.isTraceInProgress()) {
                    ComposerKt2.traceEventEnd();
                }
                // The message uses the scheme's onSurface colour. Every other text parameter is
                // left at its default through the final mask argument.
                MaterialTextComposables.Text("读取视频时遇到问题", null, ColorSchemeColors.onSurface(colorScheme), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262138);
                Context appContext = (Context) cT;
                // The retry action is rebuilt only when the Context or launcher instance changes.
                // The four state holders are passed in but not compared.
                boolean requestInvalid = $composer.changedInstance(appContext);
                ManagedActivityResultLauncher pickVideoLauncher = (ManagedActivityResultLauncher) cU;
                requestInvalid = requestInvalid | $composer.changedInstance(pickVideoLauncher);
                Object requestAction = $composer.rememberedValue();
                if (requestInvalid || requestAction == Composer.Companion.getEmpty()) {
                    RequestVideosAction requestVideos = new RequestVideosAction(appContext, pickVideoLauncher, (MutableState) cR, (MutableState) cV, (MutableIntState) cS, (MutableState) cW, 1);
                    $composer.updateRememberedValue(requestVideos);
                    requestAction = requestVideos;
                }
                // TextButton takes its label from a shared cached content lambda, so the button
                // content is not rebuilt for each invocation.
                ButtonKt.TextButton((Function0) requestAction, null, false, null, null, null, null, null, null, ComposableCache.buttonContent, $composer, 805306368, 510);
                if (ComposerKt2.isTraceInProgress()) {
                    ComposerKt2.traceEventEnd();
                }
                return unit;
            }

            case 4: {
                ColumnScope $this$GroupCard = (ColumnScope) scopeArg;
                Composer $composer = (Composer) composerArg;
                int $changed = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$GroupCard, "$this$GroupCard");
                // Unlike the other cases, the skip test here wraps the body in an if and calls
                // skipToGroupEnd in the else.
                if ($composer.shouldExecute((($changed & 17) != 16 ? 1 : 0) != 0, $changed & 1)) {
                    if (ComposerKt2.isTraceInProgress()) {
                        ComposerKt2.traceEventStart(-85268867, $changed, -1, "com.lannoro.ui.AboutPage.<anonymous>.<anonymous> (PageSettings.kt:1150)");
                    }
                    MutableState checking = (MutableState) cR;
                    // The description follows the checking flag: one string while a check runs,
                    // another otherwise. Reading the state here recomposes the row when the flag
                    // flips.
                    String desc = ((Boolean) checking.getValue()).booleanValue() ? "正在校验官方清单与 APK…" : "免费版：从官方服务器检查并校验最新 APK";
                    Function1 onCheck = (Function1) cS;
                    // The check action depends on the callback, coroutine scope and Context. The
                    // checking state it also captures is not compared.
                    boolean checkInvalid = $composer.changed(onCheck);
                    CoroutineScope checkCoroutineScope = (CoroutineScope) cT;
                    checkInvalid = checkInvalid | $composer.changedInstance(checkCoroutineScope);
                    Context checkContext = (Context) cU;
                    checkInvalid = checkInvalid | $composer.changedInstance(checkContext);
                    Object checkAction = $composer.rememberedValue();
                    if (checkInvalid || checkAction == Composer.Companion.getEmpty()) {
                        checkAction = new ActionRunner(onCheck, checkCoroutineScope, checking, checkContext);
                        $composer.updateRememberedValue(checkAction);
                    }
                    BuiltinPageKt.settingRow("检查更新", desc, null, true, false, (Function0) checkAction, $composer, 3078, 52);
                    // The license and privacy actions have no keys. They are built once, when
                    // their slots are empty, and keep their first captured states afterwards.
                    Object licenseAction = $composer.rememberedValue();
                    if (licenseAction == Composer.Companion.getEmpty()) {
                        licenseAction = new ClearDataAction((MutableState) cV, 3);
                        $composer.updateRememberedValue(licenseAction);
                    }
                    BuiltinPageKt.settingRow("开源许可", "思源黑体 / Jetpack Compose", null, false, false, (Function0) licenseAction, $composer, 1572918, 60);
                    Object privacyAction = $composer.rememberedValue();
                    if (privacyAction == Composer.Companion.getEmpty()) {
                        privacyAction = new ClearDataAction((MutableState) cW, 4);
                        $composer.updateRememberedValue(privacyAction);
                    }
                    BuiltinPageKt.settingRow("隐私说明", "本地数据只留在本机；用网页翻译时，页面文字会发给翻译服务", null, true, false, (Function0) privacyAction, $composer, 1575990, 52);
                    if (ComposerKt2.isTraceInProgress()) {
                        ComposerKt2.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                ColumnScope $this$GroupCard = (ColumnScope) scopeArg;
                Composer $composer = (Composer) composerArg;
                int $changed = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$GroupCard, "$this$GroupCard");
                if (!$composer.shouldExecute((($changed & 17) != 16 ? 1 : 0) != 0, $changed & 1)) {
                    $composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt2.isTraceInProgress()) {
                    ComposerKt2.traceEventStart(1695617169, $changed, -1, "com.lannoro.ui.SettingsPage.<anonymous>.<anonymous> (PageSettings.kt:272)");
                }
                // An outer replace group wraps the whole extension loop, so a change in the number
                // of visible extensions is contained inside that group.
                $composer.startReplaceGroup(1695501518);
                ArrayList extensions = ExtensionManager.visibleExtensions;
                int size = extensions.size();
                int index = 0;
                int position = 0;
                Context context = (Context) cV;
                Function1 showToast = (Function1) cR;
                // Walks the visible extension list by position, using the size read before the
                // loop. The index overflow guard works as in the bookmark loop.
                while (position < size) {
                    Object item = extensions.get(position);
                    position++;
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    InfoRecord info = (InfoRecord) item;
                    Set<String> set = ExtensionManager.alwaysEnabledIds;
                    // The installed status is read once per item and then drives the title suffix,
                    // the description suffix, the button label and the toggle key, so all four
                    // agree.
                    boolean enabled = ExtensionManager.isEnabled(info.id);
                    String title = info.name;
                    if (enabled) {
                        title = title.concat(" · 已安装");
                    }
                    String desc = info.detail;
                    if (!enabled) {
                        desc = desc.concat("（未安装）");
                    }
                    String buttonLabel = enabled ? "卸载" : "安装";
                    // The toggle action is rebuilt when the enabled flag, Context, extension
                    // record or any of the four callbacks or the state map changes, and it
                    // captures the enabled value current at that moment.
                    boolean toggleInvalid = $composer.changed(enabled) | $composer.changedInstance(context) | $composer.changed(info);
                    Function1 onExtensionChanged = (Function1) cS;
                    toggleInvalid = toggleInvalid | $composer.changed(onExtensionChanged);
                    Map extensionStates = (Map) cU;
                    toggleInvalid = toggleInvalid | $composer.changedInstance(extensionStates);
                    Function1 onTranslateEnabled = (Function1) cW;
                    toggleInvalid = toggleInvalid | $composer.changed(onTranslateEnabled) | $composer.changed(showToast);
                    Object toggleAction = $composer.rememberedValue();
                    if (toggleInvalid || toggleAction == Composer.Companion.getEmpty()) {
                        toggleAction = new ExtensionToggleAction(enabled, context, info, onExtensionChanged, extensionStates, onTranslateEnabled, showToast);
                        $composer.updateRememberedValue(toggleAction);
                    }
                    BuiltinPageKt.settingRow(title, desc, buttonLabel, false, false, (Function0) toggleAction, $composer, 3072, 48);
                    // Only an enabled extension whose id equals that literal gets an extra switch
                    // row. The comparison uses equals and is case-sensitive.
                    if (enabled && info.id.equals("admark")) {
                        $composer.startReplaceGroup(1244711272);
                        boolean admarkOn = ExtensionManager.isAdmarkEnabled();
                        // The switch action depends only on Context and the toast callback. The
                        // switch's on state is read fresh on every pass and is not captured.
                        boolean admarkInvalid = $composer.changedInstance(context) | $composer.changed(showToast);
                        Object admarkAction = $composer.rememberedValue();
                        if (admarkInvalid || admarkAction == Composer.Companion.getEmpty()) {
                            admarkAction = new DownloadLocationAction(context, showToast, 2);
                            $composer.updateRememberedValue(admarkAction);
                        }
                        BuiltinPageKt.switchSettingRow("启用广告标记", admarkOn, "关掉后打开网页不再画小红牌，重开即恢复（不用重装）", false, false, (Function0) admarkAction, $composer, 390, 24);
                    } else {
                        // The else branch opens an empty group with a different key, so each item
                        // opens and closes exactly one group and the endReplaceGroup below always
                        // has a match.
                        $composer.startReplaceGroup(1231655002);
                    }
                    $composer.endReplaceGroup();
                    index = nextIndex;
                }
                // This closes the outer extension group before the fixed install-from-file row,
                // which keeps that row's slots apart from the loop's.
                $composer.endReplaceGroup();
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) cT;
                // The file-pick action is rebuilt only when the launcher instance changes.
                boolean launcherInvalid = $composer.changedInstance(launcher);
                Object pickAction = $composer.rememberedValue();
                if (launcherInvalid || pickAction == Composer.Companion.getEmpty()) {
                    pickAction = new FileActionLauncher(launcher, 6);
                    $composer.updateRememberedValue(pickAction);
                }
                BuiltinPageKt.settingRow("从文件安装扩展", "选择器会直接打开「下载」目录——电脑传 / 下载的 .cbext 就在那里，点一下即装。不用给浏览器任何存储权限。", "选文件 ›", false, false, (Function0) pickAction, $composer, 3462, 48);
                Context scriptContext = context;
                // The load effect block is remembered and keyed on Context, but LaunchedEffect's
                // key is unit, a constant. It starts once when this group enters composition and
                // does not restart when Context changes.
                boolean effectInvalid = $composer.changedInstance(scriptContext);
                Object loadEffect = $composer.rememberedValue();
                if (effectInvalid || loadEffect == Composer.Companion.getEmpty()) {
                    loadEffect = new LoadScriptsEffect(scriptContext, null);
                    $composer.updateRememberedValue(loadEffect);
                }
                EffectsKt.LaunchedEffect(unit, (Function2) loadEffect, $composer, 6);
                int index2 = 0;
                // The script list is read again on each pass. Items are emitted without replace
                // groups, so their slots are matched by position in the list.
                for (Object scriptItem : (List) UserScriptStore.scripts.getValue()) {
                    int nextIndex2 = index2 + 1;
                    if (index2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    UserScript script = (UserScript) scriptItem;
                    String title2 = "脚本 · ".concat(script.name);
                    String pattern = script.pattern;
                    // A pattern of exactly "*" gets the fixed all-pages description. Any other
                    // pattern, including an empty one, is appended as given.
                    String desc2 = pattern.equals("*") ? "生效范围：所有网页（刷新后生效）" : "生效范围：".concat(pattern);
                    // last is true only for the final script, found by reading the list again and
                    // comparing its last index, in the same way as the bookmark rows.
                    boolean last = index2 == CollectionsKt.getLastIndex((List) UserScriptStore.scripts.getValue());
                    // Each script's action is rebuilt when the Context, the script record or the
                    // toast callback changes.
                    boolean scriptInvalid = $composer.changedInstance(scriptContext) | $composer.changed(script) | $composer.changed(showToast);
                    Object scriptAction = $composer.rememberedValue();
                    if (scriptInvalid || scriptAction == Composer.Companion.getEmpty()) {
                        scriptAction = new UiActionTask(scriptContext, script, showToast, 0);
                        $composer.updateRememberedValue(scriptAction);
                    }
                    // The switch shows the script's stored enabled flag, and the tap action is the
                    // remembered task built for this script.
                    BuiltinPageKt.switchSettingRow(title2, script.enabled, desc2, last, false, (Function0) scriptAction, $composer, 0, 16);
                    index2 = nextIndex2;
                }
                if (ComposerKt2.isTraceInProgress()) {
                    ComposerKt2.traceEventEnd();
                }
                return unit;
            }
        }
    }
}
