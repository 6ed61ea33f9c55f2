/*
 * Supplies the body of one settings-style group card as a composable Function3 taking a
 * ColumnScope receiver, the Composer and the $changed bitmask. Each constructor fixes kind and
 * stores its five arguments in the same five untyped fields, so a field's meaning depends on kind,
 * and invoke casts it back per branch. Every branch runs the same skip check and wraps its work in
 * optional trace events. It builds its click actions through remembered composer slots that are
 * rebuilt only when their keyed inputs change. Kind 0 renders three download-selection rows, kind
 * 1 one row per vault entry, and kind 2 the search-engine and startup rows.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function3;

public final class PageGroupContent implements Function3 {
    // 0: downloads selection card, 1: password vault list, 2: search and startup settings
    public final int kind;
    /**
     * Holds the list in kinds 0 and 1 and the engine label string in kind 2.
     */
    public final Object primary;
    /**
     * Holds the Android Context in kind 0, the first id set in kind 1 and the settings map in kind
     * 2.
     */
    public final Object context;
    /**
     * Holds the share function in kind 0, the second id set in kind 1 and the engine picker in
     * kind 2.
     */
    public final Object callback;
    /**
     * Holds the selection state in kind 0, the search-query state in kind 1 and the two-argument
     * setter in kind 2.
     */
    public final Object state;
    /**
     * Holds the state given to DeleteSelectedAction in kind 0, the last-opened-entry state in kind
     * 1 and the navigate callback in kind 2.
     */
    public final Object secondState;

    public PageGroupContent(Context context, List list, Function1 callback, MutableState state, MutableState secondState) {
        this.kind = 0;
        this.primary = list;
        this.context = context;
        this.callback = callback;
        this.state = state;
        this.secondState = secondState;
    }

    /**
     * The argument order matters here: set lands in context and is tested first for the "偏弱" mark,
     * while otherSet lands in callback and is tested second.
     */
    public PageGroupContent(List list, MutableState state, Set set, Set otherSet, MutableState secondState) {
        this.kind = 1;
        this.primary = list;
        this.state = state;
        this.context = set;
        this.callback = otherSet;
        this.secondState = secondState;
    }

    public PageGroupContent(String label, Function1 callback, Map map, Function2 setter, Function1 onNavigate) {
        this.kind = 2;
        this.primary = label;
        this.callback = callback;
        this.context = map;
        this.state = setter;
        this.secondState = onNavigate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any kind other than 0 or 1 takes the default branch, which is the kind-2 search and
        // startup card.
        switch (this.kind) {
            case 0:
                ColumnScope GroupCard = (ColumnScope) obj;
                Composer $composer = (Composer) obj2;
                int $changed = (Integer) obj3;
                Intrinsics.checkNotNullParameter(GroupCard, "$this$GroupCard");
                // The body is skipped when $changed reports nothing new. For example, $changed=16
                // gives 16&17=16, so the first argument is false and the composer may jump to
                // skipToGroupEnd instead of re-emitting the rows.
                if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(2023423209, $changed, -1, "com.lannoro.ui.DownloadsPage.<anonymous>.<anonymous> (PageLibrary.kt:195)");
                    }
                    MutableState downloadSelectedKeys = (MutableState) this.state;
                    // Counts are read from the state on each composition. With 3 keys selected out
                    // of 10 downloads, the summary reads "已选 3 / 10 条".
                    int size = ((Set) downloadSelectedKeys.getValue()).size();
                    List listDownloads = (List) this.primary;
                    String selectedCount = "已选 " + size + " / " + listDownloads.size() + " 条";
                    // The label flips to "取消全选" when the counts are equal. This includes an empty
                    // list with an empty selection, because 0 == 0.
                    String selectAllLabel = ((Set) downloadSelectedKeys.getValue()).size() == listDownloads.size() ? "取消全选" : "全选";
                    boolean changedInstance = $composer.changedInstance(listDownloads);
                    // Remembered slots are positional, so the
                    // rememberedValue/updateRememberedValue calls in this branch must keep the
                    // same order on every composition. This action is rebuilt only when the list
                    // instance changes or the slot is still empty.
                    Object selectAll = $composer.rememberedValue();
                    if (changedInstance || selectAll == Composer.Companion.getEmpty()) {
                        selectAll = new TaskRunner(4, listDownloads, downloadSelectedKeys);
                        $composer.updateRememberedValue(selectAll);
                    }
                    BuiltinPageKt.settingRow("全选", selectedCount, selectAllLabel, false, false, (Function0) selectAll, $composer, 6, 56);
                    // This action has no key. It is created on the first composition and then
                    // reused, keeping the state objects it captured at that time.
                    Object deleteSelected = $composer.rememberedValue();
                    if (deleteSelected == Composer.Companion.getEmpty()) {
                        MutableState askDelete = (MutableState) this.secondState;
                        deleteSelected = new DeleteSelectedAction(downloadSelectedKeys, askDelete, 7);
                        $composer.updateRememberedValue(deleteSelected);
                    }
                    BuiltinPageKt.settingRow("删除所选", "把勾选的文件和记录一起删掉", "删除", false, false, (Function0) deleteSelected, $composer, 1573302, 56);
                    // The share action is rebuilt when the list, the context or the share callback
                    // changes. The selection is not a key because it is read through the
                    // MutableState it holds.
                    boolean listChanged = $composer.changedInstance(listDownloads);
                    Context context = (Context) this.context;
                    boolean contextChanged = listChanged | $composer.changedInstance(context);
                    Function1 onShare = (Function1) this.callback;
                    boolean shareChanged = contextChanged | $composer.changed(onShare);
                    Object shareSelected = $composer.rememberedValue();
                    if (shareChanged || shareSelected == Composer.Companion.getEmpty()) {
                        ActionRunner actionRunner = new ActionRunner(context, onShare, downloadSelectedKeys, listDownloads, 8);
                        $composer.updateRememberedValue(actionRunner);
                        shareSelected = actionRunner;
                    }
                    BuiltinPageKt.settingRow("分享所选", "已经下好的文件打包交给系统分享", "分享", true, false, (Function0) shareSelected, $composer, 3510, 48);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ColumnScope GroupCard2 = (ColumnScope) obj;
                Composer $composer2 = (Composer) obj2;
                int $changed2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(GroupCard2, "$this$GroupCard");
                if ($composer2.shouldExecute(($changed2 & 17) != 16, $changed2 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-957222373, $changed2, -1, "com.lannoro.ui.PasswordVaultPage.<anonymous>.<anonymous> (PagePassword.kt:243)");
                    }
                    List entries = (List) this.primary;
                    // With no entries, the hint embeds the current query. For example, the query
                    // "abc" produces "没有匹配「abc」的条目".
                    if (entries.isEmpty()) {
                        // The two branches use different replace-group keys, so switching between
                        // the empty hint and the list does not reuse the other branch's slots.
                        $composer2.startReplaceGroup(1971172195);
                        BuiltinPageKt.emptyHint($composer2, 0, "没有匹配「" + ((String) ((MutableState) this.state).getValue()) + "」的条目");
                        $composer2.endReplaceGroup();
                    } else {
                        $composer2.startReplaceGroup(1971268915);
                        Iterator iterator = entries.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            // The index only goes negative after int overflow past
                            // Integer.MAX_VALUE elements. In that case throwIndexOverflow throws,
                            // and the following throw null is never reached.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            VaultEntry entry = (VaultEntry) item;
                            String domain = entry.host;
                            String username = entry.username;
                            // A blank username, including one that is only whitespace, is shown as
                            // the placeholder text. The entry itself is left unchanged.
                            if (StringUtils.isBlank(username)) {
                                username = "没有填用户名";
                            }
                            String host = entry.host;
                            String firstLetter = BuiltinPageKt.firstLetter("https://" + host + "/");
                            long color = BuiltinPageKt.colorFor("https://" + host + "/");
                            Set weakIds = (Set) this.context;
                            String id = entry.id;
                            // The first set wins. An id present in both sets shows "偏弱", and an id
                            // in neither shows eight mask dots.
                            String mark = weakIds.contains(id) ? "偏弱" : ((Set) this.callback).contains(id) ? "重复用" : "••••••••";
                            // Only the final row is marked last. With 3 entries, getLastIndex is
                            // 2, so only the row at index 2 gets isLast=true.
                            boolean isLast = index == CollectionsKt.getLastIndex(entries);
                            // Each row's action occupies its own slot inside the loop. Because
                            // rows have no explicit key, a slot follows its position, and
                            // changed(entry) rebuilds the action when a different entry lands at
                            // that position.
                            boolean changed = $composer2.changed(entry);
                            Object openEntry = $composer2.rememberedValue();
                            if (changed || openEntry == Composer.Companion.getEmpty()) {
                                MutableState passwordLastOpenedEntryId = (MutableState) this.secondState;
                                openEntry = new VaultRowAction(entry, passwordLastOpenedEntryId, 1);
                                $composer2.updateRememberedValue(openEntry);
                            }
                            BuiltinPageKt.listRow(domain, username, firstLetter, color, mark, false, isLast, null, (Function0) openEntry, $composer2, 0, 352);
                            index = nextIndex;
                        }
                        $composer2.endReplaceGroup();
                    }
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope GroupCard3 = (ColumnScope) obj;
                Composer $composer3 = (Composer) obj2;
                int $changed3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(GroupCard3, "$this$GroupCard");
                if ($composer3.shouldExecute(($changed3 & 17) != 16, $changed3 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1911657491, $changed3, -1, "com.lannoro.ui.SettingsPage.<anonymous>.<anonymous> (PageSettings.kt:442)");
                    }
                    // The engine name gets a trailing " ›", so "Bing" is shown as "Bing ›".
                    String engineLabel = ((String) this.primary).concat(" ›");
                    Function1 onPickEngine = (Function1) this.callback;
                    boolean changed = $composer3.changed(onPickEngine);
                    Object pickEngine = $composer3.rememberedValue();
                    if (changed || pickEngine == Composer.Companion.getEmpty()) {
                        pickEngine = new ActionDispatcher(28, onPickEngine);
                        $composer3.updateRememberedValue(pickEngine);
                    }
                    // The picker action is keyed only on the picker callback. It is recreated when
                    // a different Function1 instance is passed.
                    BuiltinPageKt.settingRow("默认搜索引擎", "地址栏和主页搜索框里输关键词会交给它", engineLabel, false, false, (Function0) pickEngine, $composer3, 3126, 48);
                    Map settings = (Map) this.context;
                    String startup = (String) settings.get("startup");
                    // A missing "startup" key is treated as "resume". Only the exact value "home"
                    // selects the home-page summary; any other string falls through to the resume
                    // text.
                    String startupSummary = (startup == null ? "resume" : startup).equals("home") ? "每次开应用从主页开始（问候 + 搜索框）" : "回到上次退出时的标签";
                    String startupAgain = (String) settings.get("startup");
                    // The map is read a second time with the same rule. A map without "startup"
                    // therefore shows "继续上次 ›".
                    String startupValue = (startupAgain != null ? startupAgain : "resume").equals("home") ? "主页 ›" : "继续上次 ›";
                    // The startup action is rebuilt when the map instance, the setter or the
                    // navigate callback changes.
                    boolean changedInstance = $composer3.changedInstance(settings);
                    Function2 setter = (Function2) this.state;
                    boolean setterChanged = changedInstance | $composer3.changed(setter);
                    Function1 onNavigate = (Function1) this.secondState;
                    boolean navigateChanged = setterChanged | $composer3.changed(onNavigate);
                    Object pickStartup = $composer3.rememberedValue();
                    if (navigateChanged || pickStartup == Composer.Companion.getEmpty()) {
                        pickStartup = new PreferenceToggleAction(settings, setter, onNavigate, 1);
                        $composer3.updateRememberedValue(pickStartup);
                    }
                    BuiltinPageKt.settingRow("启动时打开", startupSummary, startupValue, true, false, (Function0) pickStartup, $composer3, 3078, 48);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
