/*
 * Renders one item of a Compose lazy list or grid, and kind picks which of three bodies runs. Each
 * call gets the item scope, the item index, the Composer and the caller's change bits. It reads
 * items at that index and passes the item, with the shared state and handlers, to a card
 * composable. Kind 0 shows a workspace entry, kind 1 a browser window card, and any other kind a
 * local video card. Click handlers are stored in the Composer's remembered slots, so they are
 * rebuilt only when their inputs change.
 */
package app.core;

import com.lannoro.ui.LocalStore;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.text.StringsKt;

public final class LazyTabItemContent implements Function4 {
    /** Selects which list item body {@link #invoke} renders. */
    public final int kind;
    /**
     * Read at the index argument: Workspace values for kind 0, ObjectPair entries in an ArrayList
     * for kind 1, LocalVideoItem values otherwise.
     */
    public final List items;
    /**
     * Shared state whose type depends on kind: a MutableState holding the query string for kind 0,
     * a TabList for kind 1, a TabGridState otherwise.
     */
    public final Object state;
    public final Function1 callback;
    /**
     * Second handler, cast by kind: a MutableState for kind 0, the tab close callback for kind 1,
     * a Function2 otherwise.
     */
    public final Object extra;

    /**
     * Kind comes last and must match the types of the other arguments, or the casts in invoke
     * throw ClassCastException.
     */
    public LazyTabItemContent(List list, Object state, Function1 function1, Object extra, int i) {
        this.kind = i;
        this.items = list;
        this.state = state;
        this.callback = function1;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0:
                LazyItemScope $this$items = (LazyItemScope) p1;
                int index = ((Number) p2).intValue();
                Composer $composer = (Composer) p3;
                int $changed = ((Number) p4).intValue();
                int $dirty = $changed;
                // Bits 6 describe the scope argument; when the caller left them clear, the
                // Composer is asked and 4 (changed) or 2 (same) is recorded.
                if (($changed & 6) == 0) {
                    $dirty |= $composer.changed($this$items) ? 4 : 2;
                }
                // The index uses bits 48 in the same way: 32 if changed, 16 if same.
                if (($changed & 48) == 0) {
                    $dirty |= $composer.changed(index) ? 32 : 16;
                }
                // The body is skipped only when the masked bits equal 146; for example, scope same
                // (2), index same (16) and the caller's 128 bit give 146, and the previous output
                // is reused.
                if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // Throws IndexOutOfBoundsException if the index is past the end of items.
                    Workspace workspace = (Workspace) this.items.get(index);
                    $composer.startReplaceGroup(528984253);
                    MutableState query = (MutableState) this.state;
                    // The workspace name is checked against the current query value; the result
                    // feeds the label lambda and, negated, a flag of the card call.
                    boolean inWorkspace = LocalStore.INSTANCE.workspaceContains(workspace.name, (String) query.getValue());
                    boolean beChip = !inWorkspace;
                    Modifier modifier = ot0.c(Modifier.Companion, 1.0f);
                    boolean changedInstance = $composer.changedInstance(workspace);
                    Object rememberedValue = $composer.rememberedValue();
                    // Rebuilt only when the workspace instance changes or nothing is remembered
                    // yet; otherwise the same action object is reused across recompositions.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        Object obj = new AddToTabGroupAction(workspace, this.callback, query, (MutableState) this.extra);
                        $composer.updateRememberedValue(obj);
                        rememberedValue = obj;
                    }
                    dt.d((Function0) rememberedValue, modifier, beChip, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(1560899588, true, new TabLabelContent(inWorkspace, workspace), $composer, 54), $composer, 805306416, 504);
                    $composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyGridItemScope $this$itemsIndexed = (LazyGridItemScope) p1;
                int index2 = ((Number) p2).intValue();
                Composer $composer2 = (Composer) p3;
                int $changed2 = ((Number) p4).intValue();
                int $dirty2 = $changed2;
                if (($changed2 & 6) == 0) {
                    $dirty2 |= $composer2.changed($this$itemsIndexed) ? 4 : 2;
                }
                if (($changed2 & 48) == 0) {
                    $dirty2 |= $composer2.changed(index2) ? 32 : 16;
                }
                if ($composer2.shouldExecute(($dirty2 & 147) != 146, $dirty2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1942245546, $dirty2, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)");
                    }
                    // Each entry pairs the window's index in the tab list with its IndexedState;
                    // that stored index, not the position in items, decides activity, selection
                    // and closing.
                    ObjectPair indexedWindow = (ObjectPair) ((ArrayList) this.items).get(index2);
                    $composer2.startReplaceGroup(-1729599460);
                    int winIndex = ((Number) indexedWindow.first).intValue();
                    IndexedState indexedWindow2 = (IndexedState) indexedWindow.second;
                    TabList tablist = (TabList) this.state;
                    BrowserController bc = indexedWindow2.state;
                    String title = bc.getTitle();
                    // Falls back to the URL when the page title is null, blank or about:blank.
                    if (title == null || StringsKt.isBlank(title) || title.equals("about:blank")) {
                        String url = bc.getCurrentUrl();
                        if (url == null || StringsKt.isBlank(url) || url.equals("about:blank")) {
                            // Fixed label used when both the title and the URL are empty or
                            // about:blank.
                            title = "新标签页";
                        } else {
                            String host = StringsKt.substringBefore(StringsKt.removePrefix(StringsKt.removePrefix(url, "https://"), "http://"), '/', StringsKt.removePrefix(StringsKt.removePrefix(url, "https://"), "http://"));
                            title = host;
                        }
                    }
                    String title2 = title;
                    boolean isActive = winIndex == tablist.getActiveIndex();
                    // Closing is offered only while more than one tab exists, so the last tab
                    // cannot be closed from its card.
                    boolean canClose = tablist.getTabs().size() > 1;
                    Function1 onSelect = this.callback;
                    // The bitwise or runs every changed call, so each comparison is still recorded
                    // even when an earlier one already reported a change.
                    boolean selectChanged = $composer2.changed(onSelect) | $composer2.changed(winIndex);
                    Object rememberedSelect = $composer2.rememberedValue();
                    if (selectChanged || rememberedSelect == Composer.Companion.getEmpty()) {
                        rememberedSelect = new IntArgThunk(winIndex, onSelect);
                        $composer2.updateRememberedValue(rememberedSelect);
                    }
                    Function0 onClick = (Function0) rememberedSelect;
                    // The close action depends on the tab list instance, the window index and the
                    // close callback, and is rebuilt when any of them changes.
                    boolean closeChanged = $composer2.changedInstance(tablist) | $composer2.changed(winIndex);
                    Function1 onClose = (Function1) this.extra;
                    boolean closeChanged2 = closeChanged | $composer2.changed(onClose);
                    Object rememberedClose = $composer2.rememberedValue();
                    if (closeChanged2 || rememberedClose == Composer.Companion.getEmpty()) {
                        rememberedClose = new TabCloseAction(tablist, winIndex, onClose);
                        $composer2.updateRememberedValue(rememberedClose);
                    }
                    BrowserHelpers.windowCard(indexedWindow2, title2, isActive, canClose, onClick, (Function0) rememberedClose, $composer2, 0);
                    $composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, including the 2 set by the second constructor, renders a
            // local video card.
            default:
                LazyGridItemScope $this$items2 = (LazyGridItemScope) p1;
                int index3 = ((Number) p2).intValue();
                Composer $composer3 = (Composer) p3;
                int $changed3 = ((Number) p4).intValue();
                int $dirty3 = $changed3;
                if (($changed3 & 6) == 0) {
                    $dirty3 |= $composer3.changed($this$items2) ? 4 : 2;
                }
                if (($changed3 & 48) == 0) {
                    $dirty3 |= $composer3.changed(index3) ? 32 : 16;
                }
                if ($composer3.shouldExecute(($dirty3 & 147) != 146, $dirty3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117249557, $dirty3, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    LocalVideoItem localVideoItem = (LocalVideoItem) this.items.get(index3);
                    $composer3.startReplaceGroup(-1590357897);
                    Function2 mutableState = (Function2) this.extra;
                    // The click handler is rebuilt when the Function2, the video item instance or
                    // the callback changes.
                    boolean changed = $composer3.changed(mutableState) | $composer3.changedInstance(localVideoItem);
                    Function1 function1 = this.callback;
                    boolean changedInstance2 = changed | $composer3.changed(function1);
                    Object rememberedValue2 = $composer3.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        Object obj2 = new GridTabContent(mutableState, localVideoItem, function1);
                        $composer3.updateRememberedValue(obj2);
                        rememberedValue2 = obj2;
                    }
                    LocalVideosPageKt.localVideoCard(localVideoItem, (TabGridState) this.state, (Function0) rememberedValue2, $composer3, 0);
                    $composer3.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind to 2 and takes the Function2 before the callback, the reverse of the first
     * constructor's order.
     */
    public LazyTabItemContent(List list, TabGridState gridState, Function2 mutableState, Function1 function1) {
        this.kind = 2;
        this.items = list;
        this.state = gridState;
        this.extra = mutableState;
        this.callback = function1;
    }
}
