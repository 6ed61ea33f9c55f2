/*
 * Renders the body of a history page as a column-scope composable lambda. It shows either a full
 * search field or a collapsed search row, depending on showSearch, and then a segmented filter
 * whose options are an "all" entry followed by the day buckets. Below that comes an empty-state
 * hint or one titled card per day bucket. Records arrive already filtered in filteredRecords, and
 * this code only groups them by the bucket LocalStore.dayBucket gives each timestamp. The
 * MutableState objects are shared with the caller, and the callbacks built around them are
 * remembered once so recompositions reuse the same instances.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.lannoro.ui.LocalStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function3;

public final class HistoryPageContent implements Function3 {
    /**
     * Bucket labels in display order; they supply both the filter options after the "all" entry
     * and the order of the sections.
     */
    public final List dayBuckets;
    /**
     * Records already filtered by the caller; this class only groups them and does not filter them
     * again.
     */
    public final ArrayList filteredRecords;
    /**
     * Unfiltered records, checked only for emptiness to choose which empty-state message to show.
     */
    public final List browseRecords;
    public final MutableState showSearch;
    public final MutableState searchQuery;
    public final MutableState bucketFilter;
    public final Function1 onRemoveItem;
    public final MutableState selectedKey;

    /**
     * Stores the references as passed, so later changes to the caller's lists or states are seen
     * on the next composition.
     */
    public HistoryPageContent(List list, ArrayList arrayList, List list2, MutableState showSearch, MutableState searchQuery, MutableState bucketFilter, Function1 function1, MutableState mutableState) {
        this.dayBuckets = list;
        this.filteredRecords = arrayList;
        this.browseRecords = list2;
        this.showSearch = showSearch;
        this.searchQuery = searchQuery;
        this.bucketFilter = bucketFilter;
        this.onRemoveItem = function1;
        this.selectedKey = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope groupScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(groupScope, "$this$BuiltinPage");
        // Standard Compose skip check: when only bit 4 (value 16) of the low change bits is set,
        // the parameters are unchanged and the whole group is skipped via skipToGroupEnd.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(-1584721651, intValue, -1, "com.lannoro.ui.HistoryPage.<anonymous> (PageHistory.kt:52)");
            }
            MutableState mutableState = this.showSearch;
            boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            MutableState mutableState2 = this.searchQuery;
            // The two branches use separate replace groups with distinct keys, so switching
            // between them discards the other branch's remembered slots instead of mixing them up.
            if (booleanValue) {
                composer.startReplaceGroup(-162159283);
                String str = (String) mutableState2.getValue();
                // Remember pattern: the callback is created only when the slot is empty, on first
                // composition, and is then stored so recompositions pass the identical instance.
                Object objRememberedValue = composer.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new StateToggleFunction(mutableState2, 24);
                    composer.updateRememberedValue(objRememberedValue);
                }
                BuiltinPageKt.searchInput(str, "\u641c\u7d22\u5386\u53f2", (Function1) objRememberedValue, composer, 432);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-162051372);
                Object objRememberedValue2 = composer.rememberedValue();
                if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new LongClickAction(mutableState, 28);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                BuiltinPageKt.searchBoxRow("\u641c\u7d22\u5386\u53f2", (Function0) objRememberedValue2, composer, 54);
                composer.endReplaceGroup();
            }
            BuiltinPageKt.vGap(8, 6, composer);
            List allOption = CollectionsKt.listOf("\u5168\u90e8");
            List list = this.dayBuckets;
            // The "all" option is always first, followed by every bucket in dayBuckets order; for
            // example, buckets [A, B] give options [all, A, B].
            List bucketOptions = ListsKt.plus(allOption, list);
            MutableState mutableState3 = this.bucketFilter;
            String str2 = (String) mutableState3.getValue();
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = new StateToggleFunction(mutableState3, 25);
                composer.updateRememberedValue(objRememberedValue3);
            }
            BuiltinPageKt.segRow(bucketOptions, str2, (Function1) objRememberedValue3, composer, 384);
            ArrayList arrayList = this.filteredRecords;
            // Empty-state message choice: no browse records at all takes priority; otherwise a
            // non-blank trimmed query yields a message embedding it (query "  news " inserts
            // "news"); otherwise the selected time slot simply has no records.
            if (arrayList.isEmpty()) {
                composer.startReplaceGroup(-161840696);
                BuiltinPageKt.emptyHint(composer, 0, this.browseRecords.isEmpty() ? "\u8fd8\u6ca1\u6709\u6d4f\u89c8\u8bb0\u5f55" : StringsKt.trim((String) mutableState2.getValue()).toString().length() > 0 ? HashUtils.concat("\u6ca1\u641c\u5230\u548c\u300c", StringsKt.trim((String) mutableState2.getValue()).toString(), "\u300d\u6709\u5173\u7684\u8bb0\u5f55") : "\u8be5\u65f6\u6bb5\u6ca1\u6709\u8bb0\u5f55");
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-161483638);
                // For each bucket in order, scans every filtered record and keeps those whose
                // timestamp maps to that bucket. A record whose bucket is not listed in dayBuckets
                // appears in no section, and buckets with no matches produce no title or card.
                for (String str3 : (Iterable<String>) list) {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(LocalStore.INSTANCE.dayBucket(((HistoryEntry) next).timestamp), str3)) {
                            arrayList2.add(next);
                        }
                    }
                    if (!arrayList2.isEmpty()) {
                        // The section title carries the number of records in that bucket's group.
                        BuiltinPageKt.sectionTitle(str3, arrayList2.size(), null, null, null, composer, 0, 28);
                        // The card content lambda is remembered and receives this group's records
                        // together with the removal callback and the shared selection state.
                        BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(952226948, true, new PageContentLambda(arrayList2, this.onRemoveItem, this.selectedKey, 2), composer, 54), composer, 6);
                    }
                }
                composer.endReplaceGroup();
            }
            // The footnote is drawn after either the hint or the grouped cards, so it appears in
            // both cases.
            BuiltinPageKt.footNote(composer, 6, "\u65f6\u6bb5\u5207\u6362\u662f\u771f\u8fc7\u6ee4\uff0c\u4e0d\u662f\u6eda\u52a8\u5b9a\u4f4d \u2014\u2014 \u70b9\u4e00\u4e0b\u5217\u8868\u539f\u5730\u5207\u6362\u3001\u4e0d\u6ed1\u8d70\u3002\u957f\u6309\u67d0\u4e00\u6761\u53ef\u4ee5\u53ea\u5220\u5b83\u3002");
            // Closes the trace event opened at the start of the body, keeping start and end
            // paired.
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
