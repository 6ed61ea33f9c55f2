/*
 * Builds one of two composable page bodies, and which one depends on the constructor that ran.
 * Page kind 0 shows downloads grouped into day sections, followed by offline snapshots. Page kind
 * 1 shows a password vault view with a load-failure notice, a lock card, search and the entry
 * list. The constructors store values and state holders into shared fields whose runtime types
 * differ by page kind, and invoke casts them back according to pageKind before emitting UI through
 * BuiltinPageKt helpers and child composable lambdas. Every conditional branch opens and closes a
 * replace group, so the composer sees a balanced group structure on each pass.
 */
package app.core;

import androidx.compose.foundation.layout.SizeKt;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.lannoro.ui.LocalStore;
import com.lannoro.ui.PasswordVault;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;

/**
 * Holds the state for one of two page bodies; invoke never reads its receiver argument.
 */
public final class PageContent implements Function3 {
    public final List items;
    /**
     * These Object fields take different runtime types per page kind: warnings is a Map or a
     * LinkedHashSet, entries a Context or a List, onDelete and onOpen a Function1 or a Set, and
     * onShare a Function1 or a MutableState. invoke casts them according to pageKind, so a
     * mismatch throws ClassCastException.
     */
    public final Object warnings;
    public final Object entries;
    public final Object onDelete;
    public final Object onOpen;
    public final Object onShare;
    public final MutableState hasOfflineSnapshots;
    public final MutableState vaultUnlocked;
    public final MutableState onEdit;
    public final MutableState onAdd;
    public final Function0 onClearVault;
    public final MutableState onSearch;
    public final MutableState searchQuery;
    public final MutableState domainQuery;
    /**
     * 0 selects the downloads body and 1 the vault body; only the constructors set it, and only
     * the switch in invoke reads it.
     */
    public final int pageKind;

    /**
     * Kind 0 constructor, which assigns every field; the three Function1 callbacks and the Context
     * are later handed to the day-group, extra and snapshot cards.
     */
    public PageContent(List items, Map warnings, Context entries, Function1 onDelete, Function1 onOpen, Function1 onShare, MutableState hasOfflineSnapshots, MutableState vaultUnlocked, MutableState onEdit, MutableState onAdd, Function0 clearVault, MutableState onSearch, MutableState searchQuery, MutableState domainQuery) {
        this.pageKind = 0;
        this.items = items;
        this.warnings = warnings;
        this.entries = entries;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.onShare = onShare;
        this.hasOfflineSnapshots = hasOfflineSnapshots;
        this.vaultUnlocked = vaultUnlocked;
        this.onEdit = onEdit;
        this.onAdd = onAdd;
        this.onClearVault = clearVault;
        this.onSearch = onSearch;
        this.searchQuery = searchQuery;
        this.domainQuery = domainQuery;
    }

    /**
     * Kind 1 constructor with a different parameter order; here onDelete and onOpen are Sets
     * forwarded to the warning and list cards, and onShare is a MutableState given to the list
     * card.
     */
    public PageContent(List items, LinkedHashSet warnings, List entries, MutableState hasOfflineSnapshots, MutableState vaultUnlocked, MutableState onEdit, MutableState onAdd, MutableState onSearch, MutableState searchQuery, MutableState domainQuery, Function0 clearVault, Set onDelete, Set onOpen, MutableState onShare) {
        this.pageKind = 1;
        this.items = items;
        this.warnings = warnings;
        this.entries = entries;
        this.hasOfflineSnapshots = hasOfflineSnapshots;
        this.vaultUnlocked = vaultUnlocked;
        this.onEdit = onEdit;
        this.onAdd = onAdd;
        this.onSearch = onSearch;
        this.searchQuery = searchQuery;
        this.domainQuery = domainQuery;
        this.onClearVault = clearVault;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.onShare = onShare;
    }

    /**
     * Runs on each composition of the page; the switch has no other case, so any pageKind other
     * than 0 renders the vault body.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        switch (this.pageKind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Integer) flagsArg).intValue();
                // shouldExecute decides from the change flags whether this body must run; when it
                // returns false the composer skips to the group end and keeps the previously
                // emitted UI.
                if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1283814538, changedFlags, -1, "com.lannoro.ui.DownloadsPage.<anonymous> (PageLibrary.kt:142)");
                    }
                    List list = this.items;
                    // An empty downloads list shows only a hint in place of the day sections, but
                    // the offline snapshot section below still renders.
                    if (list.isEmpty()) {
                        composer.startReplaceGroup(564903455);
                        BuiltinPageKt.emptyHint(composer, 6, "还没有下载过东西");
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(565095314);
                        // The grouping is rebuilt only when composer.changed reports a different
                        // list or nothing is remembered yet; otherwise the map cached on an
                        // earlier pass is reused.
                        boolean changed = composer.changed(list);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            // Group downloads by calendar day of their timestamp
                            LinkedHashMap linkedHashMap = new LinkedHashMap();
                            for (Object item : list) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(((Download) item).time);
                                // The key joins Calendar YEAR, the zero-based MONTH and
                                // DAY_OF_MONTH, so an item on the fifth day of the third month
                                // gets "<year>-2-5". The LinkedHashMap keeps the day groups in the
                                // order their first items appear in the list.
                                String dayKey = calendar.get(1) + "-" + calendar.get(2) + "-" + calendar.get(5);
                                Object arrayList = linkedHashMap.get(dayKey);
                                if (arrayList == null) {
                                    arrayList = new ArrayList();
                                    linkedHashMap.put(dayKey, arrayList);
                                }
                                ((List) arrayList).add(item);
                            }
                            // Storing the map in the composer slot is what lets later passes skip
                            // the loop while the list is unchanged.
                            composer.updateRememberedValue(linkedHashMap);
                            rememberedValue = linkedHashMap;
                        }
                        Map<?, ?> map = (Map<?, ?>) rememberedValue;
                        composer.startReplaceGroup(-1090143353);
                        // The outer replace group wraps a variable number of sections, with one
                        // title and one card per day group.
                        for (Map.Entry entry : map.entrySet()) {
                            List group = (List) entry.getValue();
                            // The first item of each group supplies its day; no group is empty,
                            // because each one is created together with its first item.
                            long time = ((Download) ListUtils.first(group)).time;
                            long today = BrowserUtils.startOfDay(System.currentTimeMillis());
                            long day = BrowserUtils.startOfDay(time);
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.setTimeInMillis(time);
                            int year = calendar2.get(1);
                            Calendar calendar3 = Calendar.getInstance();
                            int currentYear = calendar3.get(1);
                            // The default title is the month plus one (Calendar months start at
                            // zero) followed by the day; for the third month and fifth day it
                            // reads "3月5日".
                            String title = (calendar2.get(2) + 1) + "月" + calendar2.get(5) + "日";
                            // Both timestamps are normalised by BrowserUtils.startOfDay, so
                            // equality means the same day as now, and one day's worth of
                            // milliseconds earlier means the day before.
                            if (day == today) {
                                title = "今天";
                            } else if (day == today - 86400000) {
                                title = "昨天";
                            } else if (year != currentYear) {
                                title = year + "年" + title;
                            }
                            BuiltinPageKt.sectionTitle(title, group.size(), null, null, null, composer, 0, 28);
                            // The card for each day group receives that group plus the kind 0
                            // callbacks and states, cast back to the types the kind 0 constructor
                            // stored.
                            ComposableLambda groupContent = ComposableLambdaKt.rememberComposableLambda(438595497, true, new DownloadGroupContent(group, (Map) this.warnings, (Context) this.entries, (Function1) this.onDelete, (Function1) this.onOpen, (Function1) this.onShare, this.hasOfflineSnapshots, this.vaultUnlocked, this.onEdit), composer, 54);
                            BuiltinPageKt.groupCard(groupContent, composer, 6);
                        }
                        composer.endReplaceGroup();
                        MutableState stateHolder = this.hasOfflineSnapshots;
                        // The extra card appears only when BrowserUtils.readFlag returns true for
                        // hasOfflineSnapshots; the else branch opens an empty group, so the
                        // endReplaceGroup below stays paired either way.
                        if (BrowserUtils.readFlag(stateHolder)) {
                            composer.startReplaceGroup(567499984);
                            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(2023423209, true, new PageGroupContent((Context) this.entries, list, (Function1) this.onDelete, this.vaultUnlocked, this.onAdd), composer, 54), composer, 6);
                        } else {
                            composer.startReplaceGroup(559408364);
                        }
                        composer.endReplaceGroup();
                        // The closing card of this branch gets onClearVault, onSearch and
                        // searchQuery; the endReplaceGroup that follows closes the group opened at
                        // the start of the non-empty branch.
                        BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(467072398, true, new PageContentLambda(this.onClearVault, this.onSearch, this.searchQuery, 3), composer, 54), composer, 6);
                        composer.endReplaceGroup();
                    }
                    // Snapshots come from the LocalStore singleton on every pass rather than from
                    // a constructor field, so this section does not depend on items.
                    List snapshots = LocalStore.INSTANCE.getData().offline;
                    BuiltinPageKt.sectionTitle("离线快照", snapshots.size(), "存下来的整页，没网也能看", null, null, composer, 390, 24);
                    // An empty snapshot list shows a hint; otherwise a single card lists the
                    // snapshots and is given onOpen and domainQuery.
                    if (snapshots.isEmpty()) {
                        composer.startReplaceGroup(569707339);
                        BuiltinPageKt.emptyHint(composer, 6, "还没有离线快照 —— 打开一个网页，点底部栏里的「离线」");
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(569796464);
                        BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-838621499, true, new PageSectionLambda(snapshots, (Function1) this.onOpen, this.domainQuery, 2), composer, 54), composer, 6);
                        composer.endReplaceGroup();
                    }
                    BuiltinPageKt.footNote(composer, 0, "下载走应用自带的分段引擎：大文件自动分几路并行下，速度比单连接的普通浏览器快；小文件自动退回单路。文件存在系统「下载」文件夹（Download），下完在系统「文件」里也能找到。\n下载进度在**系统通知栏**（跟其他浏览器一样），通知上可以直接暂停、继续、取消。\n点一条记录按类型直接用：APK 装应用、视频播放、其他交给系统打开；行尾「⋯」是完整操作（重命名 / 安装·打开 / 存储位置 / 删除 / 分享 / 访问源网页）。\n取消的任务不留记录；下载位置在**设置 → 收藏/历史/下载**里看。\n离线快照是整页存成本机文件（连样式图片一起打包），没网也能打开；长按可以删掉。");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Trace start and end happen only on the executing path, so skipping leaves
                    // them paired.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = ((Integer) flagsArg).intValue();
                if (composer2.shouldExecute((changedFlags2 & 17) != 16, changedFlags2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1174327157, changedFlags2, -1, "com.lannoro.ui.PasswordVaultPage.<anonymous> (PagePassword.kt:168)");
                    }
                    BuiltinPageKt.cardBlock("存在本机，密钥在系统钥匙串里", "整库用 Android Keystore 里的 AES-256-GCM 加密后才落盘；密钥不可导出，文件被复制走也解不开。它不进任何备份、不上传，也不参与云同步。", null, composer2, 6, 4);
                    // When PasswordVault reports a failed load, a warning card and a clear button
                    // appear above everything else; the empty else group keeps the group structure
                    // balanced.
                    if (PasswordVault.INSTANCE.getLoadFailed()) {
                        composer2.startReplaceGroup(-1871422910);
                        BuiltinPageKt.cardBlock("密码库文件这次没能解开", "磁盘上的密码库还在，但密钥失效或文件损坏，这次读不出来。为防止把数据覆盖掉，现在新增 / 修改都不会落盘。实在解不开时，只能用下面的「清空密码库」删掉它重新开始。", null, composer2, 6, 4);
                        Modifier fullWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                        // The clear action is created once with no keys and then reused, so it
                        // keeps the hasOfflineSnapshots state captured at first creation, even
                        // when a new PageContent carries a different one.
                        Object rememberedClear = composer2.rememberedValue();
                        if (rememberedClear == Composer.Companion.getEmpty()) {
                            rememberedClear = new CancelFactory(this.hasOfflineSnapshots, 20);
                            composer2.updateRememberedValue(rememberedClear);
                        }
                        BuiltinPageKt.pageButton("清空密码库", false, fullWidth, (Function0) rememberedClear, composer2, 3510, 0);
                    } else {
                        composer2.startReplaceGroup(-1877918185);
                    }
                    composer2.endReplaceGroup();
                    // The lock card shows only while vaultUnlocked holds false, and it receives
                    // onEdit; when the vault is unlocked, an empty group is opened instead.
                    if (((Boolean) this.vaultUnlocked.getValue()).booleanValue()) {
                        composer2.startReplaceGroup(-1877918185);
                    } else {
                        composer2.startReplaceGroup(-1870937760);
                        BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(633597393, true, new ComposableSlot(this.onEdit, 1), composer2, 54), composer2, 6);
                    }
                    composer2.endReplaceGroup();
                    List entryList = this.items;
                    // With no entries the page shows a hint, an add button built on onAdd and
                    // onSearch, and the first footnote, and skips the search and list parts.
                    if (entryList.isEmpty()) {
                        composer2.startReplaceGroup(-1870595675);
                        BuiltinPageKt.emptyHint(composer2, 6, "还没有存过密码");
                        Modifier fullWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                        Object rememberedAdd = composer2.rememberedValue();
                        if (rememberedAdd == Composer.Companion.getEmpty()) {
                            rememberedAdd = new StatePairAction(this.onAdd, this.onSearch, 9);
                            composer2.updateRememberedValue(rememberedAdd);
                        }
                        BuiltinPageKt.pageButton("新增一条", true, fullWidth, (Function0) rememberedAdd, composer2, 3510, 0);
                        BuiltinPageKt.footNote(composer2, 0, "这一页只存你主动保存的密码，不会去偷看网页里填了什么 —— 网页登录框的自动填充仍然交给系统的自动填充服务。\n\n密码库与浏览记录分开存：清除浏览数据不会动它，导出的收藏整包里也不含密码。\n\n访问密码只在本机校验，忘了没法找回。真忘了有两条路：密码库页底部可以清空整个密码库重新开始（条目会全部删掉）；不想删条目的话，去设置里清除访问密码、再重新设一把。本机数据不联网，我们也拿不回来。");
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1870062816);
                        MutableState stateHolder2 = this.searchQuery;
                        // Here searchQuery holds a Boolean that acts as the search-open switch.
                        // When it is true the label is the domain/username prompt; otherwise the
                        // label shows the count, so 12 entries give "搜索密码（12 条）".
                        String searchLabel = ((Boolean) stateHolder2.getValue()).booleanValue() ? "搜域名 / 用户名" : "搜索密码（" + entryList.size() + " 条）";
                        Object rememberedToggle = composer2.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        if (rememberedToggle == companion.getEmpty()) {
                            rememberedToggle = new CancelFactory(stateHolder2, 21);
                            composer2.updateRememberedValue(rememberedToggle);
                        }
                        BuiltinPageKt.searchBoxRow(searchLabel, (Function0) rememberedToggle, composer2, 48);
                        // The input appears only while search is open; it shows the domainQuery
                        // string, and the setter remembered on that same state writes edits back
                        // to it.
                        if (((Boolean) stateHolder2.getValue()).booleanValue()) {
                            composer2.startReplaceGroup(-1869932461);
                            MutableState stateHolder3 = this.domainQuery;
                            String query = (String) stateHolder3.getValue();
                            Object rememberedSetter = composer2.rememberedValue();
                            if (rememberedSetter == companion.getEmpty()) {
                                rememberedSetter = new StateToggleFunction(stateHolder3, 27);
                                composer2.updateRememberedValue(rememberedSetter);
                            }
                            BuiltinPageKt.searchInput(query, "搜域名 / 用户名", (Function1) rememberedSetter, composer2, 432);
                        } else {
                            composer2.startReplaceGroup(-1877918185);
                        }
                        composer2.endReplaceGroup();
                        // A non-empty warnings set adds a section title and a card fed with the
                        // set, onClearVault and the onDelete and onOpen sets; an empty set emits
                        // only an empty group.
                        LinkedHashSet linkedHashSet = (LinkedHashSet) this.warnings;
                        if (linkedHashSet.isEmpty()) {
                            composer2.startReplaceGroup(-1877918185);
                        } else {
                            composer2.startReplaceGroup(-1869685515);
                            BuiltinPageKt.sectionTitle("值得改一改", null, "· 只提醒，不拦你", null, null, composer2, 390, 26);
                            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-659589267, true, new ComposeLambda5(linkedHashSet, this.onClearVault, (Set) this.onDelete, (Set) this.onOpen, 6), composer2, 54), composer2, 6);
                        }
                        composer2.endReplaceGroup();
                        // The section count comes from entries, not items, so it can differ from
                        // the count in the search label; the list card receives entries,
                        // domainQuery, both sets and the onShare state.
                        List allEntries = (List) this.entries;
                        BuiltinPageKt.sectionTitle("全部密码", allEntries.size(), null, null, null, composer2, 6, 28);
                        BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-957222373, true, new PageGroupContent(allEntries, this.domainQuery, (Set) this.onDelete, (Set) this.onOpen, (MutableState) this.onShare), composer2, 54), composer2, 6);
                        BuiltinPageKt.footNote(composer2, 0, "这一页不会一次把所有密码摊开：列表永远是圆点，查看、复制、编辑、删除都要先过访问密码（只走访问密码）。\n\n密码库与浏览记录分开存：清除浏览数据不会动它，导出的收藏整包里也不含密码。\n\n访问密码只在本机校验，忘了没法找回。真忘了有两条路：密码库页底部可以清空整个密码库重新开始（条目会全部删掉）；不想删条目的话，去设置里清除访问密码、再重新设一把。本机数据不联网，我们也拿不回来。");
                        Modifier fullWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                        // This is another clear action remembered without keys, again capturing
                        // hasOfflineSnapshots at first creation; it sits under the footnote at the
                        // bottom of the list.
                        Object rememberedClear = composer2.rememberedValue();
                        if (rememberedClear == companion.getEmpty()) {
                            rememberedClear = new CancelFactory(this.hasOfflineSnapshots, 22);
                            composer2.updateRememberedValue(rememberedClear);
                        }
                        BuiltinPageKt.pageButton("清空密码库", false, fullWidth, (Function0) rememberedClear, composer2, 3510, 0);
                        composer2.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
