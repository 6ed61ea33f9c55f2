/*
 * Builds three Compose screens behind one Function3, and the constructor used fixes which one.
 * Variant 0 is a modal sheet for putting the current page into a tab group. Variant 1 lists tab
 * groups as draggable cards. Any other value shows the about page. invoke receives the receiver
 * scope, the Composer and the changed-flags int, skips all work when those flags report no change,
 * and otherwise emits layout nodes by hand through the composer. The generic fields data, extra,
 * the three states and the two actions mean different things per variant, so each branch casts
 * them back to what its constructor stored.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.lannoro.ui.LocalStore;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.text.StringsKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

public final class BuiltinPageContent implements Function3 {
    /**
     * Set once by the constructor and never changed; invoke switches on it. Only 0 and 1 have
     * their own branch, and any other value, 2 here, falls to the about page.
     */
    public final int variant;
    /**
     * The list of tab groups for variants 0 and 1; the CoroutineScope for variant 2.
     */
    public final Object data;
    /**
     * Variant 0 holds a MutableState handed to the primary button's action. Variant 1 holds the
     * ArrayList whose size the footnote reports. Variant 2 holds the Context.
     */
    public final Object extra;
    /**
     * In variant 0 this is the page title shown in the sheet; in the other variants it is only
     * passed on to card content lambdas.
     */
    public final MutableState firstState;
    public final Function1 firstAction;
    public final Function1 secondAction;
    /**
     * In variant 0 this is the URL state, read for the host fallback and given to the list items.
     */
    public final MutableState secondState;
    /**
     * In variant 0 this is the state given to the list items and to both button actions.
     */
    public final MutableState thirdState;

    /**
     * Variant 0 constructor. Parameter order differs from field order: the second state becomes
     * secondState, the third becomes thirdState and the fourth becomes extra, so arguments must
     * come in this order.
     */
    public BuiltinPageContent(List list, MutableState mutableState, MutableState mutableState2, Function1 function1, MutableState mutableState3, MutableState mutableState4, Function1 function12) {
        this.variant = 0;
        this.data = list;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.firstAction = function1;
        this.thirdState = mutableState3;
        this.extra = mutableState4;
        this.secondAction = function12;
    }

    /**
     * Variant 1 constructor; list supplies the cards, and only the size of arrayList is used, in
     * the footnote text.
     */
    public BuiltinPageContent(List list, ArrayList arrayList, MutableState mutableState, Function1 function1, Function1 function12, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 1;
        this.data = list;
        this.extra = arrayList;
        this.firstState = mutableState;
        this.firstAction = function1;
        this.secondAction = function12;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    /**
     * Variant 2 constructor; the scope and context are stored as Object and cast back inside the
     * default branch.
     */
    public BuiltinPageContent(Function1 function1, CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Function1 function12) {
        this.variant = 2;
        this.firstAction = function1;
        this.data = coroutineScope;
        this.extra = context;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.secondAction = function12;
    }

    /**
     * Called by Compose as content(scope, composer, changed), and every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                // Bottom sheet that adds the current page to a tab group
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(scope, "$this$ModalBottomSheet");
                // When (intValue & 0x11) equals 16, the caller reports unchanged inputs, so
                // shouldExecute may return false and skipToGroupEnd skips the whole sheet. For
                // example, intValue 16 may skip, while 17 or 0 forces the body to run.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // Trace calls happen only while a tracer is active, and each traceEventStart
                    // must be paired with a traceEventEnd on the same path.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1514312244, intValue, -1, "com.lannoro.BrowserScreen.<anonymous> (MainActivity.kt:3003)");
                    }
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    // smallGap (8) is reused later as the list's item spacing; largeGap (10)
                    // spaces both this column and the button row.
                    float smallGap = 8;
                    Modifier padded = ModifierBridges.padding(fullWidth, 20, smallGap);
                    float largeGap = 10;
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.columnPolicy(Arrangements.spacedBy(largeGap), Alignments.columnAlignment, composer, 6);
                    long keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    // Folds the 64-bit key hash into an int by XORing its high half into its low
                    // half. For example, 0x0000000100000002 becomes 3.
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, padded);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = UiNodeSetters.factory;
                    // A layout node can only be emitted when the composer has an applier;
                    // invalidApplier throws otherwise.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On first composition a new node is created from factory. On recomposition
                    // the existing node is reused, and the setters below update it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Sets measure policy, composition locals, key hash, reconcile and modifier in
                    // this order; the last endNode of this branch closes this column node.
                    Composer updater = NodeUpdater.constructor_impl(composer);
                    Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                    NodeUpdater.set_impl_2(updater, columnPolicy, setMeasurePolicy);
                    Function2 setCompositionLocals = UiNodeSetters.setCompositionLocals;
                    NodeUpdater.set_impl_2(updater, localMap, setCompositionLocals);
                    Integer boxedKey = compositeKey;
                    Function2 setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash;
                    NodeUpdater.set_impl_2(updater, boxedKey, setCompositeKeyHash);
                    Function1 reconciler = UiNodeSetters.reconciler;
                    NodeUpdater.reconcile_impl(updater, reconciler);
                    Function2 setModifier = UiNodeSetters.setModifier;
                    NodeUpdater.set_impl_2(updater, materialized, setModifier);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    // Typography comes from the composition local and is read again the same way
                    // for the body style below.
                    Typography styles = (Typography) composer.consume(typographyLocal);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextStyle titleStyle = styles.getTitleLarge();
                    MaterialTextComposables.Text("加入标签组", null, 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131006);
                    String title = (String) firstState.getValue();
                    // A title that is empty or only whitespace is replaced by hostOf applied to
                    // the URL held in secondState.
                    boolean blank = StringsKt.isBlank(title);
                    State urlState = secondState;
                    if (blank) {
                        title = LocalStore.INSTANCE.hostOf((String) urlState.getValue());
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    Typography styles2 = (Typography) composer.consume(typographyLocal);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextStyle bodyStyle = styles2.getBodyMedium();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1350917108, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text2> (Theme.kt:333)");
                    }
                    // Picks the dark or light secondary text color from the boolean dark-theme
                    // local.
                    long color = ((Boolean) composer.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? LannoRoColors.darkText2 : LannoRoColors.lightText2;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    MaterialTextComposables.Text(title, null, color, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, bodyStyle, composer, 0, 24960, 110586);
                    List list = (List) data;
                    boolean empty = list.isEmpty();
                    MutableState sheetState = thirdState;
                    // The empty and non-empty branches use different replace-group keys, so their
                    // slot contents stay apart when the list switches between empty and non-empty.
                    if (empty) {
                        composer.startReplaceGroup(-1148698292);
                        MaterialTextComposables.Text("还没有标签组，可以先新建一个；新建后当前网页会自动加入。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1148557986);
                        // Fills the sheet's width, and heightIn gives the list an upper height
                        // bound of 360 so long lists scroll inside that space.
                        Modifier listModifier = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 360, 1);
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(smallGap);
                        // The item builder is remembered and rebuilt only on first composition or
                        // when a different list instance arrives. It captures the list, URL state,
                        // firstAction and thirdState.
                        boolean changedInstance = composer.changedInstance(list);
                        Object content = composer.rememberedValue();
                        if (changedInstance || content == Composer.Companion.getEmpty()) {
                            Function1 action = firstAction;
                            StateLambda listContent = new StateLambda(list, urlState, action, sheetState, 9);
                            composer.updateRememberedValue(listContent);
                            content = listContent;
                        }
                        LayoutHelpers.lazyColumn(listModifier, null, null, spacing, null, null, false, null, (Function1) content, composer, 24582);
                        composer.endReplaceGroup();
                    }
                    // The button row is a second node nested inside the column; it is opened and
                    // filled the same way before its buttons are added.
                    Modifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    MeasurePolicy rowPolicy = RowLayout.rowPolicy(Arrangements.spacedBy(largeGap), Alignments.rowAlignment, composer, 6);
                    long rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int rowCompositeKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // initNode and updateKeyHash apply the same setter sequence as the column
                    // above, split across two helper calls.
                    Composer rowUpdater = HashUtils.initNode(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setCompositionLocals);
                    HashUtils.updateKeyHash(rowCompositeKey, rowUpdater, setCompositeKeyHash, rowUpdater, reconciler);
                    NodeUpdater.set_impl_2(rowUpdater, rowMaterialized, setModifier);
                    RowScope rowScope = RowScopeInstance.INSTANCE;
                    // The primary click handler is remembered without any key, so it is built once
                    // from thirdState and extra and then kept across recompositions.
                    Object onPrimary = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (onPrimary == companion.getEmpty()) {
                        MutableState extraState = (MutableState) extra;
                        onPrimary = new StateAction(sheetState, extraState, 2);
                        composer.updateRememberedValue(onPrimary);
                    }
                    // Each button gets weight 1 with fill enabled, so the two split the row width
                    // evenly.
                    ButtonKt.Button((Function0) onPrimary, rowScope.weight(Modifier.Companion, 1.0F, true), false, null, null, null, null, null, null, SheetLabels.primaryLabel, composer, 805306374, 508);
                    Object onSecondary = composer.rememberedValue();
                    // The secondary handler is also remembered without a key, built once from
                    // secondAction and thirdState.
                    if (onSecondary == companion.getEmpty()) {
                        Function1 action = secondAction;
                        onSecondary = new CallbackAction(action, sheetState, 4);
                        composer.updateRememberedValue(onSecondary);
                    }
                    ButtonKt.TextButton((Function0) onSecondary, rowScope.weight(Modifier.Companion, 1.0F, true), false, null, null, null, null, null, null, SheetLabels.secondaryLabel, composer, 805306374, 508);
                    // This endNode closes the row. The spacer from LayoutHelpers.bottomInsets then
                    // sits last in the column, and the next endNode closes the column.
                    composer.endNode();
                    SpacerKt.Spacer(LayoutHelpers.bottomInsets(modifier), composer, 0);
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
                // Tab group list page
                ColumnScope groupScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(groupScope, "$this$BuiltinPage");
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-943278468, intValue, -1, "com.lannoro.ui.WorkspacesPage.<anonymous> (PageLibrary.kt:1314)");
                    }
                    List list = (List) this.data;
                    // An empty list shows only a hint; the footnote below appears in both cases.
                    if (list.isEmpty()) {
                        composer.startReplaceGroup(762215579);
                        BuiltinPageKt.emptyHint(composer, 6, "先点右上角「新建」建立标签组；现在没有打开网页也可以先建空组");
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(762374919);
                        // Emits one Box node per workspace, in list order, each wrapping a card.
                        for (Workspace workspace : (List<Workspace>) list) {
                            Modifier fullWidth = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F);
                            String id = workspace.id;
                            // The drag handler is rebuilt when a different Workspace instance
                            // occupies this position. pointerInput is keyed on the workspace id,
                            // so its gesture handling restarts when the id changes.
                            boolean changedInstance = composer.changedInstance(workspace);
                            Object handler = composer.rememberedValue();
                            if (changedInstance || handler == Composer.Companion.getEmpty()) {
                                handler = new WorkspaceDragHandler(workspace, 4);
                                composer.updateRememberedValue(handler);
                            }
                            Modifier gestureModifier = SuspendingPointerInputFilterKt.pointerInput(fullWidth, id, (PointerInputEventHandler) handler);
                            // Box measure policy with the default alignment and
                            // propagateMinConstraints set to false.
                            MeasurePolicy boxPolicy = BoxLayout.boxPolicy(Alignments.boxAlignment, false);
                            long keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ModifierMaterializer.materialize(composer, gestureModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 factory = UiNodeSetters.factory;
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Composer updater = NodeUpdater.constructor_impl(composer);
                            NodeUpdater.set_impl_2(updater, boxPolicy, UiNodeSetters.setMeasurePolicy);
                            NodeUpdater.set_impl_2(updater, localMap, UiNodeSetters.setCompositionLocals);
                            NodeUpdater.set_impl_2(updater, compositeKey, UiNodeSetters.setCompositeKeyHash);
                            NodeUpdater.reconcile_impl(updater, UiNodeSetters.reconciler);
                            NodeUpdater.set_impl_2(updater, materialized, UiNodeSetters.setModifier);
                            // The count label is built from the number of URLs in the workspace
                            // plus a fixed suffix.
                            String countLabel = StringFormat.formatCount(workspace.urls.size(), " 个标签");
                            // The card body is a remembered, tracked composable lambda that
                            // captures the workspace together with every state and action of this
                            // variant.
                            ComposableLambda cardContent = ComposableLambdaKt.rememberComposableLambda(603371140, true, new ComposeLambda8(firstState, workspace, firstAction, secondAction, secondState, thirdState), composer, 54);
                            BuiltinPageKt.cardBlock(workspace.name, countLabel, cardContent, composer, 384, 0);
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                    }
                    // The footnote appends the current size of extra, recomputed on each
                    // composition.
                    BuiltinPageKt.footNote(composer, 0, "标签组 = 把一组网页打包，一键同时开出来。点「进入」可查看、打开或删除组里的网址。\n长按卡片上下拖动可以调整标签组顺序。\n可以先新建空组，再逐步添加。当前窗口有 " + ((ArrayList) this.extra).size() + " 个网址可一并存入。");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // About page
                ColumnScope groupScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(groupScope, "$this$BuiltinPage");
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1087650161, intValue, -1, "com.lannoro.ui.AboutPage.<anonymous> (PageSettings.kt:1144)");
                    }
                    // Starts the page with a small vertical gap before the fixed info card.
                    BuiltinPageKt.vGap(4, 6, composer);
                    // A card with a fixed title and body text and no extra content lambda.
                    BuiltinPageKt.cardBlock("卡片浏览器 · 手机版", "v0.1.50（内测）\n内核：系统 WebView（Android 自带 Chromium）\n界面：Jetpack Compose 原生实现", null, composer, 6, 4);
                    Function1 action = firstAction;
                    CoroutineScope coroutineScope = (CoroutineScope) data;
                    Context context = (Context) extra;
                    // This group card's content captures firstAction, the coroutine scope, the
                    // context and all three states.
                    BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-85268867, true, new ComposeLambda8(action, coroutineScope, context, firstState, secondState, thirdState), composer, 54), composer, 6);
                    BuiltinPageKt.sectionTitle("账号", null, null, null, null, composer, 6, 30);
                    Function1 accountAction = secondAction;
                    // The account group's content is an AboutGroupCardContent with tag 0 that
                    // holds secondAction.
                    BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-1143271898, true, new AboutGroupCardContent(0, accountAction), composer, 54), composer, 6);
                    BuiltinPageKt.footNote(composer, 0, "本产品不塞资讯流 / 热点 / 短视频 / 小说 / 游戏，也没有天气、日历、股票、贷款，更没有开屏与横幅广告。这是底线，不是「暂未实现」。");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
