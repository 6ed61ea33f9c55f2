/*
 * Composable body of the bookmarks page. On each run it draws a search box (a collapsed row or a
 * live input, picked by searchExpanded) and a row that saves or unsaves the current page. It then
 * draws either the search results or the favorites, followed by the folders, a row of new-folder,
 * export and import buttons, and a footnote. All inputs arrive through the constructor and invoke
 * only reads them. Click handlers built from those inputs are kept in the composer's remembered
 * slots, so recompositions reuse them until an input they captured changes.
 */
package app.core;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.RowMeasurePolicy;

import com.lannoro.ui.LocalStore;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;

/**
 * A Function3 taking the ColumnScope receiver, the Composer and the change flags; the receiver
 * must be non-null and the result is always Unit.
 */
public final class BookmarksPage implements Function3 {
    /**
     * Snapshot state holding the search text; it fills the input box, and the input's change
     * callback is built around this same state object.
     */
    public final MutableState queryState;
    public final boolean bookmarked;
    public final String pageTitle;
    public final String pageUrl;
    public final Function1 onToggleBookmark;
    /**
     * Kept apart from queryState: only the length of this string picks between the search results
     * and the favorites section.
     */
    public final String query;
    public final List searchResults;
    public final List favorites;
    /**
     * Used only for its size, both in the "view all" link text and to choose which hint to show
     * when favorites is empty.
     */
    public final List allBookmarks;
    public final LocalData data;
    public final MutableState searchExpanded;
    public final Function1 onItemClick;
    /**
     * Passed, together with onItemClick, into every list card the page builds, so the search
     * results and favorites cards share it.
     */
    public final MutableState itemState;
    public final Function1 onNavigate;
    public final ActivityResultLauncher importLauncher;
    public final MutableState newFolderDialog;
    public final MutableState exportDialog;

    public BookmarksPage(MutableState queryState, boolean bookmarked, String pageTitle, String pageUrl, Function1 onToggleBookmark, String query, List searchResults, List favorites, List allBookmarks, LocalData data, MutableState searchExpanded, Function1 onItemClick, MutableState itemState, Function1 onNavigate, ActivityResultLauncher importLauncher, MutableState newFolderDialog, MutableState exportDialog) {
        this.queryState = queryState;
        this.bookmarked = bookmarked;
        this.pageTitle = pageTitle;
        this.pageUrl = pageUrl;
        this.onToggleBookmark = onToggleBookmark;
        this.query = query;
        this.searchResults = searchResults;
        this.favorites = favorites;
        this.allBookmarks = allBookmarks;
        this.data = data;
        this.searchExpanded = searchExpanded;
        this.onItemClick = onItemClick;
        this.itemState = itemState;
        this.onNavigate = onNavigate;
        this.importLauncher = importLauncher;
        this.newFolderDialog = newFolderDialog;
        this.exportDialog = exportDialog;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object flagsObject) {
        ColumnScope scope = (ColumnScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int flags = (Integer) flagsObject;
        Intrinsics.checkNotNullParameter(scope, "$this$BuiltinPage");
        // The body runs only when the change flags require it; otherwise skipToGroupEnd keeps the
        // previous output. Each branch below must therefore emit its groups in the same order
        // every time.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(-262131174, flags, -1, "com.lannoro.ui.BookmarksPage.<anonymous> (PageBookmarks.kt:158)");
            }
            MutableState searchExpanded = this.searchExpanded;
            // Each branch sits in its own replace group with its own key, so switching between the
            // input and the collapsed row does not mix up their remembered slots.
            if ((Boolean) searchExpanded.getValue()) {
                composer.startReplaceGroup(-899232294);
                MutableState queryState = this.queryState;
                String queryText = (String) queryState.getValue();
                boolean queryChanged = composer.changed(queryState);
                // The change callback is cached in a remembered slot. It is rebuilt only on the
                // first composition (slot still empty) or when queryState is a different object.
                Object onQueryChange = composer.rememberedValue();
                if (queryChanged || onQueryChange == Composer.Companion.getEmpty()) {
                    onQueryChange = new StateToggleFunction(queryState, 22);
                    composer.updateRememberedValue(onQueryChange);
                }
                BuiltinPageKt.searchInput(queryText, "搜索（穿透所有层级）", (Function1) onQueryChange, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-899118431);
                // This callback is not checked for changes: it is created once on the first
                // composition and reused on every later pass.
                Object onExpand = composer.rememberedValue();
                if (onExpand == Composer.Companion.getEmpty()) {
                    onExpand = new LongClickAction(searchExpanded, 15);
                    composer.updateRememberedValue(onExpand);
                }
                BuiltinPageKt.searchBoxRow("搜索（穿透所有层级）", (Function0) onExpand, composer, 54);
                composer.endReplaceGroup();
            }
            boolean bookmarked = this.bookmarked;
            String saveTitle = bookmarked ? "已收藏这一页" : "收藏这一页";
            String subtitle = this.pageTitle;
            // A blank title, such as "" or "   ", falls back to the host that LocalStore.hostOf
            // takes from pageUrl.
            if (StringUtils.isBlank(subtitle)) {
                subtitle = LocalStore.INSTANCE.hostOf(this.pageUrl);
            }
            String saveAction = bookmarked ? "取消收藏" : "收藏";
            // The checks are joined with the non-short-circuit | so that each changed call runs
            // every time. Each call uses a slot, and skipping one would shift the slots on later
            // passes.
            boolean saveChanged = composer.changed(bookmarked) | composer.changed(this.pageUrl);
            Function1 onToggleBookmark = this.onToggleBookmark;
            boolean saveInputsChanged = saveChanged | composer.changed(onToggleBookmark) | composer.changed(this.pageTitle);
            Object onSave = composer.rememberedValue();
            if (saveInputsChanged || onSave == Composer.Companion.getEmpty()) {
                onSave = new PageSaveAction(bookmarked, this.pageUrl, onToggleBookmark, this.pageTitle);
                composer.updateRememberedValue(onSave);
            }
            BuiltinPageKt.settingRow(saveTitle, subtitle, saveAction, false, false, (Function0) onSave, composer, 0, 56);
            // Example: with query "" the length is 0, so the favorites branch runs; with query "a"
            // the search results are shown instead.
            if (this.query.length() > 0) {
                composer.startReplaceGroup(-898031540);
                List list = this.searchResults;
                BuiltinPageKt.sectionTitle$default("搜索结果", list.size(), null, null, null, composer, 6, 28);
                // An empty result list shows a "nothing found" hint instead of an empty card.
                if (list.isEmpty()) {
                    composer.startReplaceGroup(-897910888);
                    BuiltinPageKt.emptyHint(composer, 6, "没搜到");
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-897835806);
                    BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-1181491068, true, new PageSectionLambda(list, this.onItemClick, this.itemState, 0), composer, 54), composer, 6);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-897060620);
                List favoriteList = this.favorites;
                BuiltinPageKt.sectionTitle$default("常用收藏", favoriteList.size(), null, null, null, composer, 6, 28);
                if (favoriteList.isEmpty()) {
                    composer.startReplaceGroup(-897007176);
                    List bookmarkList = this.allBookmarks;
                    // Favorites empty and no bookmarks at all gives "no bookmarks yet"; favorites
                    // empty while bookmarks exist gives "all filed into folders".
                    BuiltinPageKt.emptyHint(composer, 0, bookmarkList.isEmpty() ? "还没有收藏" : "都收进文件夹里了");
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-896764942);
                    BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-414018867, true, new PageSectionLambda(favoriteList, this.onItemClick, this.itemState, 1), composer, 54), composer, 6);
                    // What follows is a hand-built Row-style layout node holding the "view all"
                    // link. It is placed under the favorites card and only when favorites is
                    // non-empty.
                    Modifier linkRowModifier = ModifierBridges.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 9, 1);
                    RowMeasurePolicy linkRowPolicy = RowDefaults.rowMeasurePolicy(Arrangements.start, Alignments.verticalDefault, composer, 6);
                    long linkKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    // Folds the 64-bit composite key hash into an int by XOR-ing its two halves.
                    // For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int linkCompactHash = (int) (linkKeyHash ^ (linkKeyHash >>> 32));
                    CompositionLocalMap linkLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier linkMaterialized = Delays.materialize(composer, linkRowModifier);
                    ComposeNodes.companion.getClass();
                    Function0 linkNodeFactory = ComposeNodeSetters.nodeConstructor;
                    // The applier is checked before any node is created or reused.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first insertion a new node is built from the factory. On later passes
                    // useNode takes over the node already at this position.
                    if (composer.getInserting()) {
                        composer.createNode(linkNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer linkNodeComposer = ComposerSetters.constructor_impl(composer);
                    // The measure policy, composition locals, key hash and modifier are applied to
                    // the node before its child text is composed; reconcile runs between the key
                    // hash and the modifier.
                    ComposerSetters.set_impl_2(linkNodeComposer, linkRowPolicy, ComposeNodeSetters.setMeasurePolicy);
                    ComposerSetters.set_impl_2(linkNodeComposer, linkLocalMap, ComposeNodeSetters.setLocalMap);
                    ComposerSetters.set_impl_2(linkNodeComposer, linkCompactHash, ComposeNodeSetters.setKeyHash);
                    ComposerSetters.reconcile_impl(linkNodeComposer, ComposeNodeSetters.reconcile);
                    ComposerSetters.set_impl_2(linkNodeComposer, linkMaterialized, ComposeNodeSetters.setModifier);
                    // The link text counts allBookmarks, not favorites, since the link leads past
                    // the favorites subset.
                    String viewAllText = StringFormat.surround(this.allBookmarks.size(), "查看全部 ", " 条 ›");
                    FontFamily linkColor2 = FontFamilies.sourceHanSansFamily;
                    long linkFontSize = TextUnitKt.getSp(12);
                    TextStyle linkStyle = TextStyles.create(0L, linkFontSize, null, linkColor2, 0L, 0, 0L, 16777181);
                    long accentColor = ThemeColors.accent(composer);
                    // The "view all" handler is rebuilt only when a different onNavigate arrives.
                    boolean navigateChanged = composer.changed(this.onNavigate);
                    Object onViewAll = composer.rememberedValue();
                    if (navigateChanged || onViewAll == Composer.Companion.getEmpty()) {
                        onViewAll = new ActionDispatcher(10, this.onNavigate);
                        composer.updateRememberedValue(onViewAll);
                    }
                    MaterialTextComposables.Text(viewAllText, ModifierBridges.clickable(Modifier.Companion, true, null, (Function0) onViewAll), accentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, linkStyle, composer, 0, 0, 131064);
                    // The link row node is closed before its enclosing replace group, keeping node
                    // and group nesting balanced.
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            LocalData data = this.data;
            // Unlike the two sections above, the folders section is always shown, whatever the
            // query.
            List folders = data.folders;
            BuiltinPageKt.sectionTitle$default("文件夹", folders.size(), null, null, null, composer, 6, 28);
            if (folders.isEmpty()) {
                composer.startReplaceGroup(-895532754);
                BuiltinPageKt.emptyHint(composer, 6, "还没有收藏夹（用页面下方的「新建收藏夹」）");
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-895458571);
                // The folder card's content gets the whole data object and onNavigate; the rows
                // themselves are built inside ContentLambda2.
                BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-1881737302, true, new ContentLambda2(3, data, this.onNavigate), composer, 54), composer, 6);
                composer.endReplaceGroup();
            }
            BuiltinPageKt.vGap(6, 6, composer);
            Modifier buttonRowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // Items are spaced 8 apart, and each of the three buttons below takes weight 1, so
            // they split the row width equally.
            RowMeasurePolicy buttonRowPolicy = RowDefaults.rowMeasurePolicy(Arrangements.spacedBy(8), Alignments.verticalDefault, composer, 6);
            long buttonKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            int buttonCompactHash = (int) (buttonKeyHash ^ (buttonKeyHash >>> 32));
            CompositionLocalMap buttonLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = Delays.materialize(composer, buttonRowModifier);
            ComposeNodes.companion.getClass();
            Function0 buttonNodeFactory = ComposeNodeSetters.nodeConstructor;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(buttonNodeFactory);
            } else {
                composer.useNode();
            }
            Composer buttonNodeComposer = ComposerSetters.constructor_impl(composer);
            ComposerSetters.set_impl_2(buttonNodeComposer, buttonRowPolicy, ComposeNodeSetters.setMeasurePolicy);
            ComposerSetters.set_impl_2(buttonNodeComposer, buttonLocalMap, ComposeNodeSetters.setLocalMap);
            ComposerSetters.set_impl_2(buttonNodeComposer, buttonCompactHash, ComposeNodeSetters.setKeyHash);
            ComposerSetters.reconcile_impl(buttonNodeComposer, ComposeNodeSetters.reconcile);
            ComposerSetters.set_impl_2(buttonNodeComposer, buttonMaterialized, ComposeNodeSetters.setModifier);
            RowScope buttonScope = RowScopeInstance.INSTANCE;
            Modifier newFolderModifier = buttonScope.weight(Modifier.Companion, 1.0f, true);
            // The new-folder and export handlers are remembered with no change check, so each is
            // created once and reused on later passes.
            Object onNewFolder = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (onNewFolder == companion.getEmpty()) {
                onNewFolder = new LongClickAction(this.newFolderDialog, 26);
                composer.updateRememberedValue(onNewFolder);
            }
            BuiltinPageKt.pageButton("新建收藏夹", false, newFolderModifier, (Function0) onNewFolder, composer, 3078, 2);
            Modifier exportModifier = buttonScope.weight(Modifier.Companion, 1.0f, true);
            Object onExport = composer.rememberedValue();
            if (onExport == companion.getEmpty()) {
                onExport = new LongClickAction(this.exportDialog, 9);
                composer.updateRememberedValue(onExport);
            }
            BuiltinPageKt.pageButton("导出", false, exportModifier, (Function0) onExport, composer, 3078, 2);
            Modifier importModifier = buttonScope.weight(Modifier.Companion, 1.0f, true);
            ActivityResultLauncher importLauncher = this.importLauncher;
            // changedInstance compares by identity, so the import handler is rebuilt whenever a
            // different launcher object is passed in.
            boolean launcherChanged = composer.changedInstance(importLauncher);
            Object onImport = composer.rememberedValue();
            if (launcherChanged || onImport == companion.getEmpty()) {
                onImport = new FileActionLauncher(importLauncher, 0);
                composer.updateRememberedValue(onImport);
            }
            BuiltinPageKt.pageButton("导入", false, importModifier, (Function0) onImport, composer, 6, 2);
            // The button row node is closed here, so the footnote below is laid out in the column
            // rather than in the row.
            composer.endNode();
            BuiltinPageKt.footNote(composer, 0, "这一页默认只给「常用 + 文件夹」两段，不铺开全部收藏；点文件夹才加载里面的内容。\n导出支持「电脑版通用收藏包（JSON）」「Chrome / Edge 标准书签（HTML）」与「完整 ZIP 备份」；导入无损兼容双端收藏包（JSON / TXT / ZIP）与标准 HTML 书签。");
            // The trace end is paired with the trace start above; both run only while a trace is
            // in progress.
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
