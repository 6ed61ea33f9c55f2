/*
 * Renders one page section as a composable body, with the kind field fixed at construction
 * choosing the branch. Kinds 0 and 1 draw one row per bookmark, with host, badge and color derived
 * from its URL. Kind 2 does the same for download entries, and kind 3 draws bookmark rows styled
 * by each item's read flag. Kind 4 either wraps kind 3 in a group card or shows an empty hint; any
 * other kind draws two setting rows from store counts. All branches share the items list, the
 * onSelect callback and the host state, which the remembered row callbacks capture.
 */
package app.core;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.lannoro.ui.LocalStore;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;

public final class PageSectionLambda implements Function3 {
    /**
     * Picks the branch in invoke; any value other than 0 to 4 falls to the default branch.
     */
    public final int kind;
    /**
     * Element type depends on kind: BookmarkItem for 0, 1 and 3, DownloadEntry for 2, and for 4
     * the list handed on to kind 3. The default branch uses only its size.
     */
    public final List items;
    public final Function1 onSelect;
    /**
     * Never read here; only passed into the row and action callbacks.
     */
    public final MutableState host;

    /**
     * Argument order differs from field order: the kind comes last.
     */
    public PageSectionLambda(List list, Function1 function1, MutableState pageHost, int i) {
        this.kind = i;
        this.items = list;
        this.onSelect = function1;
        this.host = pageHost;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1 is unused; p2 is the composer and p3 the changed-flags mask.
        Composer composer = (Composer) p2;
        int flags = (Integer) p3;
        switch (this.kind) {
            case 0:
                // Bits 0x11 decide skipping: flags=16 gives 16&0x11=16, so the first argument is
                // false and the composer may skip; flags=17 gives 17 and the body runs. Bit 0 is
                // passed through as the second argument.
                if (!composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1181491068, flags, -1, "com.lannoro.ui.BookmarksPage.<anonymous>.<anonymous> (PageBookmarks.kt:195)");
                }
                List list = this.items;
                // Iterates by hand with a running index so each row can tell whether it is last;
                // an empty list draws no rows.
                Iterator iterator = list.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // The index is negative only after wrapping past Integer.MAX_VALUE, in which
                    // case an overflow exception is thrown; the throw null is never reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BookmarkItem bookmarkItem = (BookmarkItem) next;
                    String title = bookmarkItem.title;
                    LocalStore localStore = LocalStore.INSTANCE;
                    String url = bookmarkItem.url;
                    // Subtitle is the host plus a suffix built from fixed fragments around the
                    // folder name; a blank folder passes an empty string as the suffix instead.
                    String subtitle = StringFormat.format(localStore.hostOf(url), StringUtils.isBlank(bookmarkItem.folder) ? "" : HashUtils.concat(" \u00b7 \u5728\u300c", bookmarkItem.folder, "\u300d"));
                    String badge = BuiltinPageKt.firstLetter(url);
                    long color = BuiltinPageKt.colorFor(url);
                    // getLastIndex is size minus one, so with three items only index 2 sets
                    // isLast; with one item, index 0 does.
                    boolean isLast = index == CollectionsKt.getLastIndex(list);
                    // changed() and rememberedValue() each use the next slot of this group, so the
                    // calls must keep the same order on every composition. The tap callback is
                    // rebuilt only when this item changed or the slot is still empty.
                    boolean changed = composer.changed(bookmarkItem);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new AssignValueLambda(bookmarkItem, this.host, 0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onClick = (Function0) rememberedValue2;
                    Function1 onSelectItem = this.onSelect;
                    // Using | instead of || makes both changed() calls run every time, keeping
                    // slot positions stable. The callback is rebuilt when either onSelect or the
                    // item changes.
                    boolean changed2 = composer.changed(onSelectItem) | composer.changed(bookmarkItem);
                    rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new BookmarkActionCallback(onSelectItem, bookmarkItem, 0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The row receives the remembered tap callback and the onSelect-based callback
                    // as its two function arguments; no trailing text is given.
                    BuiltinPageKt.listRow(title, subtitle, badge, color, null, false, isLast, onClick, (Function0) rememberedValue2, composer, 0, 112);
                    ++index;
                }
                // Ends the trace event only when one was started above.
                if (!ComposerKt.isTraceInProgress()) break;
                ComposerKt.traceEventEnd();
                break;
            case 1:
                if (!composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-414018867, flags, -1, "com.lannoro.ui.BookmarksPage.<anonymous>.<anonymous> (PageBookmarks.kt:220)");
                }
                // Same row loop as kind 0, but the subtitle is the bare host and both callbacks
                // are built with different int tags (4 and 2).
                List list2 = this.items;
                Iterator iterator2 = list2.iterator();
                int index2 = 0;
                while (iterator2.hasNext()) {
                    Object next2 = iterator2.next();
                    if (index2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BookmarkItem bookmarkItem2 = (BookmarkItem) next2;
                    String title2 = bookmarkItem2.title;
                    LocalStore localStore2 = LocalStore.INSTANCE;
                    String url2 = bookmarkItem2.url;
                    String hostName2 = localStore2.hostOf(url2);
                    String badge2 = BuiltinPageKt.firstLetter(url2);
                    long color2 = BuiltinPageKt.colorFor(url2);
                    boolean isLast2 = index2 == CollectionsKt.getLastIndex(list2);
                    boolean changed3 = composer.changed(bookmarkItem2);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new AssignValueLambda(bookmarkItem2, this.host, 4);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 onClick2 = (Function0) rememberedValue3;
                    Function1 onSelectItem2 = this.onSelect;
                    boolean changed4 = composer.changed(onSelectItem2) | composer.changed(bookmarkItem2);
                    rememberedValue3 = composer.rememberedValue();
                    if (changed4 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new BookmarkActionCallback(onSelectItem2, bookmarkItem2, 2);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    BuiltinPageKt.listRow(title2, hostName2, badge2, color2, null, false, isLast2, onClick2, (Function0) rememberedValue3, composer, 0, 112);
                    ++index2;
                }
                if (!ComposerKt.isTraceInProgress()) break;
                ComposerKt.traceEventEnd();
                break;
            case 2:
                if (!composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-838621499, flags, -1, "com.lannoro.ui.DownloadsPage.<anonymous>.<anonymous> (PageLibrary.kt:253)");
                }
                List list3 = this.items;
                Iterator iterator3 = list3.iterator();
                int index3 = 0;
                while (iterator3.hasNext()) {
                    Object next3 = iterator3.next();
                    if (index3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    DownloadEntry downloadEntry = (DownloadEntry) next3;
                    String title3 = downloadEntry.title;
                    LocalStore localStore3 = LocalStore.INSTANCE;
                    // Download subtitle joins the entry's host and the store's time text for its
                    // timestamp.
                    String subtitle3 = HashUtils.join(localStore3.hostOf(downloadEntry.url), " \u00b7 ", localStore3.timeText(downloadEntry.timestamp));
                    // Every download row gets this same color regardless of URL, and the badge
                    // text below is fixed too.
                    long color3 = ColorKt.Color(4288230742L);
                    boolean isLast3 = index3 == CollectionsKt.getLastIndex(list3);
                    boolean changed5 = composer.changed(downloadEntry);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed5 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new TaskRunner(3, downloadEntry, this.host);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function0 onClick3 = (Function0) rememberedValue4;
                    Function1 onSelectItem3 = this.onSelect;
                    boolean changed6 = composer.changed(onSelectItem3) | composer.changed(downloadEntry);
                    rememberedValue4 = composer.rememberedValue();
                    if (changed6 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        // Second callback wraps onSelect and the entry, and is keyed on both.
                        rememberedValue4 = new RemoveAction(onSelectItem3, downloadEntry);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    // Unlike the bookmark branches, this passes a fixed trailing text and
                    // different int flags.
                    BuiltinPageKt.listRow(title3, subtitle3, "\u5b58", color3, "\u6253\u5f00 \u203a", false, isLast3, onClick3, (Function0) rememberedValue4, composer, 28032, 96);
                    ++index3;
                }
                if (!ComposerKt.isTraceInProgress()) break;
                ComposerKt.traceEventEnd();
                break;
            case 3:
                if (!composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2098294070, flags, -1, "com.lannoro.ui.ReadingPage.<anonymous>.<anonymous> (PageLibrary.kt:1171)");
                }
                List list4 = this.items;
                Iterator iterator4 = list4.iterator();
                int index4 = 0;
                while (iterator4.hasNext()) {
                    Object next4 = iterator4.next();
                    if (index4 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BookmarkItem bookmarkItem3 = (BookmarkItem) next4;
                    String title4 = bookmarkItem3.title;
                    String hostName4 = LocalStore.INSTANCE.hostOf(bookmarkItem3.url);
                    // The read flag drives three outputs: a status word in the subtitle, the badge
                    // glyph and one of two fixed colors.
                    boolean read = bookmarkItem3.isRead;
                    String subtitle4 = HashUtils.join(hostName4, " \u00b7 ", read ? "\u5df2\u8bfb" : "\u672a\u8bfb");
                    String badge4 = read ? "\u2713" : "\u2022";
                    long color4 = ColorKt.Color(read ? 4290032297L : 4279787429L);
                    boolean isLast4 = index4 == CollectionsKt.getLastIndex(list4);
                    boolean changed7 = composer.changed(bookmarkItem3);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed7 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        rememberedValue5 = new AssignValueLambda(bookmarkItem3, this.host, 11);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Function0 onClick4 = (Function0) rememberedValue5;
                    // Here the item's changed() runs before onSelect's, the reverse of kinds 0 and
                    // 1; the order must stay fixed because each call takes a slot.
                    boolean changed8 = composer.changed(bookmarkItem3);
                    Function1 onSelectItem4 = this.onSelect;
                    boolean changed9 = changed8 | composer.changed(onSelectItem4);
                    rememberedValue5 = composer.rememberedValue();
                    if (changed9 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        // Built with the item first, onSelect second and tag 7.
                        rememberedValue5 = new BookmarkActionCallback(bookmarkItem3, onSelectItem4, 7);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    BuiltinPageKt.listRow(title4, subtitle4, badge4, color4, null, false, isLast4, onClick4, (Function0) rememberedValue5, composer, 0, 112);
                    ++index4;
                }
                if (!ComposerKt.isTraceInProgress()) break;
                ComposerKt.traceEventEnd();
                break;
            case 4:
                if (!composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(805137182, flags, -1, "com.lannoro.ui.ReadingPage.<anonymous> (PageLibrary.kt:1167)");
                }
                List list5 = this.items;
                // Distinct replace-group keys for the empty and non-empty cases let the composer
                // drop one branch's slots wholesale when the list switches between empty and
                // non-empty.
                if (list5.isEmpty()) {
                    composer.startReplaceGroup(-1550526119);
                    BuiltinPageKt.emptyHint(composer, 6, "\u5148\u628a\u60f3\u770b\u7684\u6587\u7ae0\u5b58\u5728\u8fd9\u91cc\uff0c\u6709\u7a7a\u518d\u770b \u2014\u2014 \u6253\u5f00\u4e00\u7bc7\u6587\u7ae0\uff0c\u70b9\u53f3\u4e0a\u89d2\u300c\u6dfb\u52a0\u5f53\u524d\u9875\u300d");
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1550424129);
                    // Wraps a kind-3 instance over the same list and callbacks in a remembered
                    // composable lambda, which the group card composes as its content.
                    BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(2098294070, true, new PageSectionLambda(list5, this.onSelect, this.host, 3), composer, 54), composer, 6);
                    composer.endReplaceGroup();
                }
                // Outside both groups, so the foot note is drawn whether or not the list is empty.
                BuiltinPageKt.footNote(composer, 0, "\u9605\u8bfb\u5217\u8868\u8ddf\u968f\u8d26\u53f7\u540c\u6b65\uff08\u7b49\u540c\u6b65\u89e3\u51bb\uff09\uff1b\u6b63\u6587\u79bb\u7ebf\u5305\u6682\u4e0d\u505a\uff08\u4f53\u79ef\u4e0e\u7248\u6743\uff09\u3002\n\u957f\u6309\u67d0\u4e00\u6761\u53ef\u4ee5\u79fb\u51fa\u5217\u8868\u3002");
                if (!ComposerKt.isTraceInProgress()) break;
                ComposerKt.traceEventEnd();
                break;
            default:
                if (!composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1135013214, flags, -1, "com.lannoro.ui.SecurityCheckPage.<anonymous>.<anonymous> (PageSecurity.kt:222)");
                }
                LocalStore localStore5 = LocalStore.INSTANCE;
                // Embeds the current history and download counts from the store's data; for
                // example, 12 history entries and 3 downloads put 12 and 3 between the fixed
                // fragments.
                String clearSummary = StringFormat.formatCounts("\u6e05\u6389 ", localStore5.getData().history.size(), " \u6761\u5386\u53f2\u4e0e ", localStore5.getData().downloads.size(), " \u6761\u4e0b\u8f7d\u8bb0\u5f55");
                Object rememberedValue6 = composer.rememberedValue();
                // No changed() key: the ClearDataAction is built on first composition with the
                // host from that time, then reused while this slot lives.
                if (rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new ClearDataAction(this.host, 2);
                    composer.updateRememberedValue(rememberedValue6);
                }
                BuiltinPageKt.settingRow("\u6e05\u9664\u6d4f\u89c8\u6570\u636e", clearSummary, "\u203a", false, false, (Function0) rememberedValue6, composer, 1573254, 56);
                // Uses only the list's size; five items put 5 before the fixed suffix.
                String passwordCount = StringFormat.formatCount(this.items.size(), " \u6761 \u203a");
                Function1 onSelectItem5 = this.onSelect;
                // Rebuilt only when onSelect changes; ActionDispatcher gets tag 17 and onSelect.
                boolean changed10 = composer.changed(onSelectItem5);
                Object rememberedValue7 = composer.rememberedValue();
                if (changed10 || rememberedValue7 == Composer.Companion.getEmpty()) {
                    rememberedValue7 = new ActionDispatcher(17, onSelectItem5);
                    composer.updateRememberedValue(rememberedValue7);
                }
                BuiltinPageKt.settingRow("\u5bc6\u7801\u5e93", "\u4e0e\u6d4f\u89c8\u8bb0\u5f55\u5206\u5f00\u5b58\uff0c\u6e05\u6d4f\u89c8\u6570\u636e\u4e0d\u4f1a\u52a8\u5b83", passwordCount, true, false, (Function0) rememberedValue7, composer, 3126, 48);
                if (!ComposerKt.isTraceInProgress()) break;
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
