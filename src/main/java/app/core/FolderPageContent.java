/*
 * Builds the body of a bookmark folder page in Compose from the folder's state holders and lists.
 * In order it emits a search input or a tappable search row depending on searchActive, a
 * select-all and delete button row while selectAllActive is true, then either an empty hint or a
 * card of items, an edit card for non-root folders outside selection mode, and a footnote.
 * Callbacks are kept with rememberedValue and rebuilt only when the states or values they read
 * change. Every conditional step opens a replace group in each branch so that the single
 * endReplaceGroup after it stays balanced.
 */
package app.core;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;

public final class FolderPageContent implements Function3 {
    public final String folderName;
    public final MutableState searchQuery;
    public final ArrayList items;
    public final ArrayList emptyItems;
    public final boolean isRoot;
    public final MutableState searchActive;
    public final MutableState selectAllActive;
    public final MutableState selectedIds;
    public final MutableState moveTarget;
    public final Function1 onAction;
    public final MutableState onLeft;
    public final MutableState onRight;
    public final MutableState onEdit;
    public final MutableState onDelete;

    public FolderPageContent(String folderName, MutableState searchQuery, ArrayList items, ArrayList emptyItems, boolean isRoot, MutableState searchActive,
                             MutableState selectAllActive, MutableState selectedIds, MutableState moveTarget, Function1 onAction,
                             MutableState onLeft, MutableState onRight, MutableState onEdit, MutableState onDelete) {
        this.folderName = folderName;
        this.searchQuery = searchQuery;
        this.items = items;
        this.emptyItems = emptyItems;
        this.isRoot = isRoot;
        this.searchActive = searchActive;
        this.selectAllActive = selectAllActive;
        this.selectedIds = selectedIds;
        this.moveTarget = moveTarget;
        this.onAction = onAction;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope groupScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Throws if the column scope is null, since it is the receiver BuiltinPage requires.
        Intrinsics.checkNotNullParameter(groupScope, "$this$BuiltinPage");
        // The body runs unless the composer agrees to skip; e.g. intValue 16 makes (16 & 17) != 16
        // false, reporting no changed inputs, while 17 or 0 report a change.
        if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1441632985, intValue, -1, "com.lannoro.ui.FolderPage.<anonymous> (PageBookmarks.kt:487)");
            }
            // Search mode decides which of two replace groups, each with its own key, is emitted,
            // so the remembered callbacks of the two branches are kept in separate slots.
            boolean searching = ((Boolean) this.searchActive.getValue()).booleanValue();
            String name = this.folderName;
            if (searching) {
                composer.startReplaceGroup(-1984675591);
                MutableState queryState = this.searchQuery;
                String query = (String) queryState.getValue();
                // Both branches build the placeholder by putting the folder name between the same
                // two fixed strings.
                String placeholder = HashUtils.concat("\u5728\u300c", name, "\u300d\u4e2d\u641c\u7d22");
                boolean changed = composer.changed(queryState);
                Object onQueryChange = composer.rememberedValue();
                // The query callback is rebuilt when queryState is a different object or nothing
                // is remembered yet, so it always writes to the state currently held.
                if (changed || onQueryChange == Composer.Companion.getEmpty()) {
                    onQueryChange = new StateToggleFunction(queryState, 23);
                    composer.updateRememberedValue(onQueryChange);
                }
                BuiltinPageKt.searchInput(query, placeholder, (Function1) onQueryChange, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1984559744);
                String placeholder = "\u5728\u300c" + name + "\u300d\u4e2d\u641c\u7d22";
                Object onOpenSearch = composer.rememberedValue();
                // This callback has no change check: it is built once for its slot and keeps the
                // searchActive state captured on that first composition.
                if (onOpenSearch == Composer.Companion.getEmpty()) {
                    onOpenSearch = new LongClickAction(this.searchActive, 8);
                    composer.updateRememberedValue(onOpenSearch);
                }
                BuiltinPageKt.searchBoxRow(placeholder, (Function0) onOpenSearch, composer, 48);
                composer.endReplaceGroup();
            }
            MutableState selectionState = this.selectAllActive;
            boolean selecting = ((Boolean) selectionState.getValue()).booleanValue();
            ArrayList arrayList = this.items;
            MutableState selectedState = this.selectedIds;
            if (selecting) {
                composer.startReplaceGroup(-1984433884);
                // The row fills the full width, is padded through ModifierBridges.padding with the
                // gap of 8, and spaces its two buttons 8 apart.
                Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                float gap = 8;
                Modifier paddedModifier = ModifierBridges.padding(rowModifier, 0.0f, gap, 1);
                RowMeasurePolicy rowMeasurePolicy = RowDefaults.measurePolicy(Arrangements.spacedBy(gap), Alignments.verticalDefault, composer, 6);
                long compositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                // Folds the 64-bit composite key hash into an int by XOR of its high and low
                // halves; e.g. 0x0000000100000002 gives 1 ^ 2 = 3.
                int keyHash = (int) (compositeKeyHashCode ^ (compositeKeyHashCode >>> 32));
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = Delays.materialize(composer, paddedModifier);
                ComposeNodes.companion.getClass();
                Function0 composeNodeFactory = ComposeNodeSetters.constructor;
                // The applier check runs before the row node is created or reused.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // A new row node is created from the factory on first composition, otherwise the
                // existing one is reused; then measure policy, locals, key hash and modifier are
                // set on it.
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                Composer nodeComposer = ComposerSetters.constructor_impl(composer);
                ComposerSetters.set_impl_2(nodeComposer, rowMeasurePolicy, ComposeNodeSetters.setMeasurePolicy);
                ComposerSetters.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeNodeSetters.setCompositionLocals);
                ComposerSetters.set_impl_2(nodeComposer, keyHash, ComposeNodeSetters.setCompositeKeyHash);
                ComposerSetters.reconcile_impl(nodeComposer, ComposeNodeSetters.reconcile);
                ComposerSetters.set_impl_2(nodeComposer, materializedModifier, ComposeNodeSetters.setModifier);
                RowScope buttonScope = RowScopeInstance.INSTANCE;
                // True only when the list is non-empty and every item is selected.
                boolean allSelected;
                // Stops at the first item whose id is missing from the selected set; e.g. ids 1,
                // 2, 3 with {1, 3} selected stops at 2 and leaves allSelected false.
                if (!arrayList.isEmpty()) {
                    allSelected = true;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        BookmarkItem item = (BookmarkItem) arrayList.get(i);
                        if (!((Set) selectedState.getValue()).contains(item.id)) {
                            allSelected = false;
                            break;
                        }
                    }
                } else {
                    allSelected = false;
                }
                // The first label goes with the all-selected case, the same flag the toggle
                // callback is built with.
                String selectLabel = allSelected ? "取消全选" : "全选";
                Modifier selectWeight = LayoutIntrinsics.weight(buttonScope, 1.0f);
                // Bitwise OR evaluates all three change checks instead of stopping at the first
                // true one, so the composer records every input on each pass.
                boolean selectChanged = composer.changed(selectedState) | composer.changed(allSelected) | composer.changedInstance(arrayList);
                Object onToggleAll = composer.rememberedValue();
                if (selectChanged || onToggleAll == Composer.Companion.getEmpty()) {
                    onToggleAll = new SelectionAction(allSelected, arrayList, selectedState, 1);
                    composer.updateRememberedValue(onToggleAll);
                }
                BuiltinPageKt.pageButton(selectLabel, false, selectWeight, (Function0) onToggleAll, composer, 0, 2);
                // With nothing selected the label is the plain text; otherwise
                // StringFormat.surround builds it from the selection size and the two bracket
                // strings.
                String deleteLabel = ((Set) selectedState.getValue()).isEmpty() ? "删除" : StringFormat.surround(((Set) selectedState.getValue()).size(), "删除（", "）");
                // The delete button is enabled only while at least one id is selected.
                boolean hasSelection = !((Collection) selectedState.getValue()).isEmpty();
                Modifier deleteWeight = LayoutIntrinsics.weight(buttonScope, 1.0f);
                boolean deleteChanged = composer.changed(selectedState);
                Object onDeleteSelected = composer.rememberedValue();
                if (deleteChanged || onDeleteSelected == Composer.Companion.getEmpty()) {
                    // The delete callback captures selectedState and moveTarget and is rebuilt
                    // when selectedState changes.
                    onDeleteSelected = new StatePairAction(selectedState, this.moveTarget, 4);
                    composer.updateRememberedValue(onDeleteSelected);
                }
                BuiltinPageKt.pageButton(deleteLabel, hasSelection, deleteWeight, (Function0) onDeleteSelected, composer, 0, 0);
                // Closes the row node opened above, after both buttons have been emitted inside
                // it.
                composer.endNode();
            } else {
                // When not selecting, an empty replace group still opens so the endReplaceGroup
                // below has a group to close; the else-branch further down uses the same key for
                // the same purpose.
                composer.startReplaceGroup(-2002464631);
            }
            composer.endReplaceGroup();
            ArrayList allItems = this.emptyItems;
            // items is the list shown; when it is empty, the hint text depends on emptyItems, with
            // one message if that list is also empty and another if it is not.
            if (arrayList.isEmpty()) {
                composer.startReplaceGroup(-1983411845);
                BuiltinPageKt.emptyHint(composer, 0, allItems.isEmpty() ? "\u8fd9\u4e2a\u6536\u85cf\u5939\u8fd8\u662f\u7a7a\u7684" : "\u6ca1\u641c\u5230");
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1983293270);
                BuiltinPageKt.vGap(8, 6, composer);
                MutableState leftState = this.onLeft;
                MutableState rightState = this.onRight;
                Function1 action = onAction;
                // The item card's content is a remembered composable lambda given the list, the
                // selection state and mode, the action callback, and the onLeft and onRight
                // states.
                BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(280150121, true, new ComposeLambda8(arrayList, selectedState, action, selectionState, leftState, rightState), composer, 54), composer, 6);
                composer.endReplaceGroup();
            }
            boolean root = this.isRoot;
            // The edit card appears only in a non-root folder and only while selection mode is
            // off.
            if (!root && !((Boolean) selectionState.getValue()).booleanValue()) {
                composer.startReplaceGroup(-1982077419);
                BuiltinPageKt.vGap(8, 6, composer);
                MutableState editState = this.onEdit;
                MutableState deleteState = this.onDelete;
                BuiltinPageKt.cardBlock(null, null, ComposableLambdaKt.rememberComposableLambda(1954026381, true, new PageContentLambda(allItems, editState, deleteState, 1), composer, 54), composer, 384, 3);
            } else {
                composer.startReplaceGroup(-2002464631);
            }
            composer.endReplaceGroup();
            // The footnote text is chosen by isRoot alone.
            BuiltinPageKt.footNote(composer, 0, root ? "\u8fd9\u91cc\u662f\u5168\u90e8\u6536\u85cf\u3002\u70b9\u6807\u9898\u680f\u5de6\u4e0a\u89d2\u8fd4\u56de\uff0c\u56de\u5230\u300c\u5e38\u7528 + \u6587\u4ef6\u5939\u300d\u90a3\u4e00\u9875\u3002" : "\u624b\u673a\u7aef\u53ea\u5448\u73b0\u4e24\u7ea7\uff1a\u684c\u9762\u7aef\u7684\u4e09\u7ea7\u5d4c\u5957\u4f1a\u538b\u5e73\u663e\u793a\u3002\u957f\u6309\u67d0\u4e00\u6761\u53ef\u4ee5\u628a\u5b83\u632a\u5230\u522b\u7684\u6536\u85cf\u5939\uff0c\u6216\u8005\u5220\u6389\u5b83\u3002");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
