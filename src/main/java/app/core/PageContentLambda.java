/*
 * Renders the row and card contents of several built-in pages as one Compose content lambda. The
 * caller supplies up to three captured objects and a kind number, and invoke casts those objects
 * and renders the matching body. Kind 0 draws a settings row's text column and optional trailing
 * label inside a RowScope. Kinds 1 to 5, and any other value, fill a ColumnScope card with
 * SettingRow, SwitchSettingRow or ListRow entries. Their click handlers are cached in the
 * composer's remembered slots, and each body is skipped when the composer reports that nothing
 * changed.
 */
package app.core;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.SpacerKt;

import android.content.Context;

import com.lannoro.ui.LocalStore;
import com.lannoro.ui.PasswordVault;

import java.util.ArrayList;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;

/**
 * Composable content lambdas for the settings, bookmarks, history, downloads
 * and security pages; {@code kind} selects which body runs.
 */
public final class PageContentLambda implements Function3 {

    /**
     * Selects the body in invoke: 0 for the row text, 1 to 5 for specific cards, and any other
     * value for the default card.
     */
    public final int kind;
    /**
     * The three captured objects mean different things per kind; for kind 0 they are the trailing
     * label, the title and the subtitle, and for kind 2 the history list, a per-entry callback and
     * a MutableState. An object of the wrong type for the chosen kind fails with
     * ClassCastException when invoke casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order differs from the field order: kind comes last.
     */
    public PageContentLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            // SettingRowShell content: title, optional subtitle, optional trailing label
            case 0: {
                RowScope $this$SettingRowShell = (RowScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                Intrinsics.checkNotNullParameter($this$SettingRowShell, "$this$SettingRowShell");
                // The bits under mask 6 are zero when the caller did not know whether the RowScope
                // changed, so this asks the composer and records 4 for changed or 2 for unchanged.
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed($this$SettingRowShell) ? 4 : 2;
                }
                // For example, $changed = 18 gives 18 & 19 = 18, so parametersChanged is false
                // and, when the composer is skipping, the body is bypassed through skipToGroupEnd;
                // $changed = 4 gives 4, which is not 18, so the body runs.
                if (!$composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-339436431, $changed, -1, "com.lannoro.ui.SettingRow.<anonymous> (BuiltinPage.kt:383)");
                    }
                    Modifier.Companion modifier = Modifier.Companion;
                    // A weight of 1 gives the text column the free width in the row, so the
                    // trailing label added after the column keeps its own size.
                    Modifier weighted = LayoutIntrinsics.weight($this$SettingRowShell, 1.0f);
                    MeasurePolicy columnMeasurePolicy = ColumnDefaults.columnMeasurePolicy(Arrangements.columnDefault, Alignments.columnDefault, $composer, 0);
                    long compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0);
                    // Folds the 64-bit key hash into an int by XOR of its high and low halves; for
                    // example, a high half of 1 and a low half of 2 give 3.
                    int $composer_impl2 = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
                    CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                    Modifier materialize = Delays.materialize($composer, weighted);
                    Function0 constructorFactory = ComposeNodeSetters.constructorFactory;
                    // Emitting a layout node needs an applier; invalidApplier reports the error
                    // when none is attached.
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    // On first composition a new node is created from the factory, and on
                    // recomposition the existing node is reused; in both cases the setters below
                    // then write the measure policy, locals, key hash and modifier onto it.
                    if ($composer.getInserting()) {
                        $composer.createNode(constructorFactory);
                    } else {
                        $composer.useNode();
                    }
                    Composer constructor_impl = ComposerSetters.constructor_impl($composer);
                    ComposerSetters.set_impl_2(constructor_impl, columnMeasurePolicy, ComposeNodeSetters.setMeasurePolicy);
                    ComposerSetters.set_impl_2(constructor_impl, currentCompositionLocalMap, ComposeNodeSetters.setCompositionLocals);
                    ComposerSetters.set_impl_2(constructor_impl, $composer_impl2, ComposeNodeSetters.setCompositeKeyHash);
                    ComposerSetters.reconcile_impl(constructor_impl, ComposeNodeSetters.setReconcile);
                    ComposerSetters.set_impl_2(constructor_impl, materialize, ComposeNodeSetters.setModifier);
                    // This replace group wraps only the title colour lookup and is closed before
                    // the title text is emitted.
                    $composer.startReplaceGroup(1191095244);
                    long j;
                    // In dark mode the title colour comes from the app palette, with the variant
                    // chosen by darkThemeLocal; otherwise it uses the Material onBackground
                    // colour.
                    if (((BuiltinState) $composer.consume(BuiltinPageKt.colorsLocal)).getEmphasized()) {
                        // Each colour branch has its own group key, so the slot table can tell the
                        // two paths apart when getEmphasized flips between recompositions.
                        $composer.startReplaceGroup(-1730612420);
                        if (ComposeTraceKt.isTraceInProgress()) {
                            ComposeTraceKt.traceEventStart(-1350917108, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text2> (Theme.kt:333)");
                        }
                        j = ((Boolean) $composer.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? LannoRoColors.darkText2 : LannoRoColors.lightText2;
                        if (ComposeTraceKt.isTraceInProgress()) {
                            ComposeTraceKt.traceEventEnd();
                        }
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(-1730543600);
                        if (ComposeTraceKt.isTraceInProgress()) {
                            ComposeTraceKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                        }
                        // onBackground is read from the Material colour scheme composition local.
                        ColorScheme colorScheme = (ColorScheme) $composer.consume(LocalColorSchemeHolder.local);
                        if (ComposeTraceKt.isTraceInProgress()) {
                            ComposeTraceKt.traceEventEnd();
                        }
                        j = ColorSchemeColors.onBackground(colorScheme);
                        $composer.endReplaceGroup();
                    }
                    $composer.endReplaceGroup();
                    TextStyle headlineStyle = BuiltinPageKt.headlineStyle;
                    // The title is taken from second and drawn with the headline style and the
                    // colour chosen above.
                    MaterialTextComposables.Text((String) second, null, j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, $composer, 0, 12582912, 131066);
                    String subtitle = (String) third;
                    // A null or empty subtitle still opens a group, an empty one, so the
                    // endReplaceGroup after the if stays balanced on both paths.
                    if (subtitle == null || subtitle.length() == 0) {
                        $composer.startReplaceGroup(-1743812933);
                    } else {
                        $composer.startReplaceGroup(-1730393374);
                        if (ComposeTraceKt.isTraceInProgress()) {
                            ComposeTraceKt.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                        }
                        long subtitleColor = ((Boolean) $composer.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? LannoRoColors.darkText3 : LannoRoColors.lightText3;
                        if (ComposeTraceKt.isTraceInProgress()) {
                            ComposeTraceKt.traceEventEnd();
                        }
                        // The subtitle gets 2 of top padding (the other sides are left at their
                        // defaults) and the text3 colour for the current dark or light theme.
                        MaterialTextComposables.Text(subtitle, PaddingModifiers.padding(modifier, 0.0f, 2, 0.0f, 0.0f, 13), subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, BuiltinPageKt.bodyLargeStyle, $composer, 48, 12582912, 131064);
                    }
                    $composer.endReplaceGroup();
                    // Closes the column node, so the trailing label below becomes a sibling of the
                    // column inside the row.
                    $composer.endNode();
                    String label = (String) first;
                    // A null label opens an empty group and draws nothing; a non-null label gets a
                    // spacer of size 10 followed by the text in the label style.
                    if (label == null) {
                        $composer.startReplaceGroup(-1810595151);
                    } else {
                        $composer.startReplaceGroup(-1796906667);
                        SpacerKt.Spacer(SizeModifiers.size(modifier, 10), $composer, 6);
                        $composer.startReplaceGroup(219136822);
                        if (ComposeTraceKt.isTraceInProgress()) {
                            ComposeTraceKt.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                        }
                        long text3 = ((Boolean) $composer.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? LannoRoColors.darkText3 : LannoRoColors.lightText3;
                        if (ComposeTraceKt.isTraceInProgress()) {
                            ComposeTraceKt.traceEventEnd();
                        }
                        $composer.endReplaceGroup();
                        MaterialTextComposables.Text(label, null, text3, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, BuiltinPageKt.labelStyle, $composer, 0, 12607488, 114682);
                    }
                    $composer.endReplaceGroup();
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // FolderPage card: rename and delete rows
            case 1: {
                ColumnScope CardBlock = (ColumnScope) p1;
                Composer $composer2 = (Composer) p2;
                int $changed2 = (Integer) p3;
                Intrinsics.checkNotNullParameter(CardBlock, "$this$CardBlock");
                // Card bodies skip only when $changed & 17 equals 16; for example, 16 may skip,
                // while 0 or 1 always runs.
                if ($composer2.shouldExecute(($changed2 & 17) != 16, $changed2 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1954026381, $changed2, -1, "com.lannoro.ui.FolderPage.<anonymous>.<anonymous> (PageBookmarks.kt:553)");
                    }
                    // Both handlers in this card are remembered without keys, so the actions built
                    // on first composition from second (code 10) and third (code 11) are reused on
                    // later runs, even if a later invocation passes different states.
                    Object valueRememberedValue = $composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (valueRememberedValue == companion.getEmpty()) {
                        valueRememberedValue = new ClearDataAction((MutableState) second, 10);
                        $composer2.updateRememberedValue(valueRememberedValue);
                    }
                    BuiltinPageKt.SettingRow("重命名收藏夹", null, "重命名", false, false, (Function0) valueRememberedValue, $composer2, 1573254, 58);
                    // The delete row's subtitle embeds the folder's item count, taken from the
                    // size of first; it is recomputed on every run rather than remembered.
                    String strCat$default = StringFormat.surround(((ArrayList) first).size(), "里面的 ", " 条收藏会一起删掉");
                    Object valueRememberedValue2 = $composer2.rememberedValue();
                    if (valueRememberedValue2 == companion.getEmpty()) {
                        valueRememberedValue2 = new ClearDataAction((MutableState) third, 11);
                        $composer2.updateRememberedValue(valueRememberedValue2);
                    }
                    BuiltinPageKt.SettingRow("删除这个收藏夹", strCat$default, "删除", true, false, (Function0) valueRememberedValue2, $composer2, 1576326, 48);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // HistoryPage group: one row per history entry
            case 2: {
                ColumnScope GroupCard = (ColumnScope) p1;
                Composer $composer3 = (Composer) p2;
                int $changed3 = (Integer) p3;
                Intrinsics.checkNotNullParameter(GroupCard, "$this$GroupCard");
                if ($composer3.shouldExecute(($changed3 & 17) != 16, $changed3 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(952226948, $changed3, -1, "com.lannoro.ui.HistoryPage.<anonymous>.<anonymous>.<anonymous> (PageHistory.kt:76)");
                    }
                    // Rows are emitted in list order without keys, so each row's two remembered
                    // slots are matched by position; an empty list draws nothing.
                    ArrayList list = (ArrayList) first;
                    int size = list.size();
                    int index = 0;
                    int position = 0;
                    while (position < size) {
                        Object next = list.get(position);
                        position++;
                        int nextIndex = index + 1;
                        // index counts rows alongside position and becomes negative only after
                        // integer overflow, which throwIndexOverflow reports.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        HistoryEntry historyEntry = (HistoryEntry) next;
                        String title = historyEntry.title;
                        LocalStore store = LocalStore.INSTANCE;
                        String url = historyEntry.url;
                        // The host, first letter, avatar colour and time text are all derived from
                        // the entry on every run.
                        String strHostOf = store.hostOf(url);
                        String strFirstLetter = BuiltinPageKt.firstLetter(url);
                        long jColorFor = BuiltinPageKt.colorFor(url);
                        String strTimeText = store.timeText(historyEntry.timestamp);
                        // Only the final row gets true; for example, with three entries the last
                        // index is 2, so rows 0 and 1 pass false.
                        boolean isLast = index == CollectionsKt.getLastIndex(list);
                        boolean changed = $composer3.changed(historyEntry);
                        Object valueRememberedValue = $composer3.rememberedValue();
                        // The open handler is rebuilt when the entry changes; it also captures the
                        // state from third, but that state is not one of its keys.
                        if (changed || valueRememberedValue == Composer.Companion.getEmpty()) {
                            valueRememberedValue = new TaskRunner(1, historyEntry, (MutableState) third);
                            $composer3.updateRememberedValue(valueRememberedValue);
                        }
                        Function0 onOpen = (Function0) valueRememberedValue;
                        Function1 callback = (Function1) second;
                        // The second handler wraps the callback from second and is rebuilt when
                        // either the callback or the entry changes.
                        boolean changed2 = $composer3.changed(callback) | $composer3.changed(historyEntry);
                        Object valueRememberedValue2 = $composer3.rememberedValue();
                        if (changed2 || valueRememberedValue2 == Composer.Companion.getEmpty()) {
                            valueRememberedValue2 = new HistoryItemAction(callback, historyEntry);
                            $composer3.updateRememberedValue(valueRememberedValue2);
                        }
                        BuiltinPageKt.ListRow(title, strHostOf, strFirstLetter, jColorFor, strTimeText, false, isLast, onOpen, (Function0) valueRememberedValue2, $composer3, 1572864, 32);
                        index = nextIndex;
                    }
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // DownloadsPage group: new download and download settings
            case 3: {
                ColumnScope GroupCard2 = (ColumnScope) p1;
                Composer $composer4 = (Composer) p2;
                int $changed4 = (Integer) p3;
                Intrinsics.checkNotNullParameter(GroupCard2, "$this$GroupCard");
                if ($composer4.shouldExecute(($changed4 & 17) != 16, $changed4 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(467072398, $changed4, -1, "com.lannoro.ui.DownloadsPage.<anonymous>.<anonymous> (PageLibrary.kt:230)");
                    }
                    // The new-download action is remembered once, without keys, and captures both
                    // MutableStates from second and third.
                    Object valueRememberedValue3 = $composer4.rememberedValue();
                    if (valueRememberedValue3 == Composer.Companion.getEmpty()) {
                        valueRememberedValue3 = new NewDownloadAction((MutableState) second, (MutableState) third, 6);
                        $composer4.updateRememberedValue(valueRememberedValue3);
                    }
                    BuiltinPageKt.SettingRow("新建下载", "粘贴一个文件网址，直接开始下载", "＋", false, false, (Function0) valueRememberedValue3, $composer4, 1573302, 56);
                    // The settings row uses first directly as its click handler, so nothing is
                    // remembered for it.
                    BuiltinPageKt.SettingRow("下载设置", "下载位置等设置在浏览器设置里", "›", true, false, (Function0) first, $composer4, 3510, 48);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    $composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // SecurityCheckPage group: clear all site permissions
            case 4: {
                ColumnScope GroupCard3 = (ColumnScope) p1;
                Composer $composer5 = (Composer) p2;
                int $changed5 = (Integer) p3;
                Intrinsics.checkNotNullParameter(GroupCard3, "$this$GroupCard");
                if ($composer5.shouldExecute(($changed5 & 17) != 16, $changed5 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(379278266, $changed5, -1, "com.lannoro.ui.SecurityCheckPage.<anonymous>.<anonymous> (PageSecurity.kt:264)");
                    }
                    Context context = (Context) first;
                    Function1 callback = (Function1) second;
                    // changedInstance compares the Context by identity; a new Context or a changed
                    // callback rebuilds the action, which also captures the MutableState in third.
                    boolean changedInstance5 = $composer5.changedInstance(context) | $composer5.changed(callback);
                    Object valueRememberedValue4 = $composer5.rememberedValue();
                    if (changedInstance5 || valueRememberedValue4 == Composer.Companion.getEmpty()) {
                        valueRememberedValue4 = new MediaPermissionAction(context, callback, (MutableState) third, 0);
                        $composer5.updateRememberedValue(valueRememberedValue4);
                    }
                    BuiltinPageKt.SettingRow("清除全部网站权限", "之后网页再请求会重新询问", "›", true, false, (Function0) valueRememberedValue4, $composer5, 3510, 48);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    $composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // SettingsPage group: confirm before opening scanned URLs
            case 5: {
                ColumnScope GroupCard4 = (ColumnScope) p1;
                Composer $composer6 = (Composer) p2;
                int $changed6 = (Integer) p3;
                Intrinsics.checkNotNullParameter(GroupCard4, "$this$GroupCard");
                if ($composer6.shouldExecute(($changed6 & 17) != 16, $changed6 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-127805996, $changed6, -1, "com.lannoro.ui.SettingsPage.<anonymous>.<anonymous> (PageSettings.kt:470)");
                    }
                    Map map = (Map) first;
                    // A missing scanConfirm value counts as off, and only the exact,
                    // case-sensitive value on enables it; for example, an absent key or ON both
                    // select the second subtitle.
                    String scanConfirm = (String) map.get("scanConfirm");
                    String str2 = (scanConfirm == null ? "off" : scanConfirm).equals("on") ? "扫到网址先亮出来，点「打开」才跳（扫陌生码多一道保险）" : "扫到网址马上打开，不用再点一下";
                    // The map is read a second time for the switch state; both reads use the same
                    // fallback, so the subtitle and the switch stay in agreement.
                    String scanConfirm2 = (String) map.get("scanConfirm");
                    boolean zAreEqual = (scanConfirm2 != null ? scanConfirm2 : "off").equals("on");
                    Function2 onSet = (Function2) second;
                    Function1 callback = (Function1) third;
                    // The toggle action captures the map and both callbacks and is rebuilt when
                    // any of the three changes.
                    boolean changedInstance6 = $composer6.changedInstance(map) | $composer6.changed(onSet) | $composer6.changed(callback);
                    Object valueRememberedValue5 = $composer6.rememberedValue();
                    if (changedInstance6 || valueRememberedValue5 == Composer.Companion.getEmpty()) {
                        valueRememberedValue5 = new PreferenceToggleAction(map, onSet, callback, 3);
                        $composer6.updateRememberedValue(valueRememberedValue5);
                    }
                    BuiltinPageKt.SwitchSettingRow("跳转前先确认", zAreEqual, str2, false, false, (Function0) valueRememberedValue5, $composer6, 6, 24);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    $composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // SettingsPage group: password vault and web autofill
            default: {
                // Any kind other than 0 to 5 lands here; this body expects first to be a
                // Function1, second a Context and third a Function1.
                ColumnScope GroupCard5 = (ColumnScope) p1;
                Composer $composer7 = (Composer) p2;
                int $changed7 = (Integer) p3;
                Intrinsics.checkNotNullParameter(GroupCard5, "$this$GroupCard");
                if ($composer7.shouldExecute(($changed7 & 17) != 16, $changed7 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(304274648, $changed7, -1, "com.lannoro.ui.SettingsPage.<anonymous>.<anonymous> (PageSettings.kt:690)");
                    }
                    // The trailing text is the vault's current entry count with a fixed suffix; it
                    // is read on every run and not remembered, so it updates whenever this body
                    // recomposes.
                    String string2 = StringFormat.formatCount(PasswordVault.INSTANCE.getEntries().size(), " 条 ›");
                    Function1 callback = (Function1) first;
                    boolean changed7 = $composer7.changed(callback);
                    Object valueRememberedValue6 = $composer7.rememberedValue();
                    if (changed7 || valueRememberedValue6 == Composer.Companion.getEmpty()) {
                        valueRememberedValue6 = new ActionDispatcher(27, callback);
                        $composer7.updateRememberedValue(valueRememberedValue6);
                    }
                    BuiltinPageKt.SettingRow("密码库", "整库用 Keystore 密钥加密后才落盘；查看密码要过访问密码", string2, false, false, (Function0) valueRememberedValue6, $composer7, 54, 56);
                    Context context = (Context) second;
                    Function1 callback2 = (Function1) third;
                    // The autofill action is keyed on the Context instance and on the callback
                    // from third.
                    boolean changedInstance8 = $composer7.changedInstance(context) | $composer7.changed(callback2);
                    Object valueRememberedValue7 = $composer7.rememberedValue();
                    if (changedInstance8 || valueRememberedValue7 == Composer.Companion.getEmpty()) {
                        valueRememberedValue7 = new DownloadLocationAction(context, callback2, 1);
                        $composer7.updateRememberedValue(valueRememberedValue7);
                    }
                    BuiltinPageKt.SettingRow("网页自动填充", "网页登录框的填充交给系统的自动填充服务，本应用不插手", "系统设置 ›", true, false, (Function0) valueRememberedValue7, $composer7, 3510, 48);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    $composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
