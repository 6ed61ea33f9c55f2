/*
 * Wraps another text-selection action mode callback and forwards every callback to it. After the
 * wrapped callback has built the menu, this class removes process-text and web-search entries and
 * adds three entries with fixed ids. Clicks on those three ids go to selection handlers on the
 * browser view. All other clicks go back to the wrapped callback.
 */
package com.lannoro.ui;

import android.content.Intent;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionModeCallbackWrapper implements ActionMode.Callback {
    public final BrowserView browserView;
    public final ActionMode.Callback wrapped;

    public ActionModeCallbackWrapper(ActionMode.Callback wrapped, BrowserView browserView) {
        this.wrapped = wrapped;
        this.browserView = browserView;
    }

    @Override // android.view.ActionMode.Callback
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // If the wrapped callback declines to create the mode, the menu is left as it is and false
        // is returned, so no action mode appears.
        if (!this.wrapped.onCreateActionMode(mode, menu)) {
            return false;
        }
        // Remove text-processing entries and the system web search entry
        for (int i = menu.size() - 1; -1 < i; i--) {
            MenuItem item = menu.getItem(i);
            Intent intent = item.getIntent();
            if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.PROCESS_TEXT")) {
                menu.removeItem(item.getItemId());
            } else {
                CharSequence title = item.getTitle();
                if (title != null) {
                    String input = title.toString();
                    // The title match is a case-sensitive substring test, so any entry whose title
                    // contains the text is removed, not only an exact match.
                    if (input != null && StringsKt.contains(input, "网页搜索", false)) {
                        menu.removeItem(item.getItemId());
                    }
                }
            }
        }
        // Ids 51969 to 51971 must stay in step with the ids tested in onActionItemClicked. Orders
        // 90 to 92 place these entries after items that have lower order values.
        menu.add(0, 51969, 90, "当前窗口打开");
        menu.add(0, 51970, 91, "新窗口打开");
        menu.add(0, 51971, 92, "本浏览器搜索");
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public void onDestroyActionMode(ActionMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.wrapped.onDestroyActionMode(mode);
    }

    @Override // android.view.ActionMode.Callback
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        return this.wrapped.onPrepareActionMode(mode, menu);
    }

    @Override // android.view.ActionMode.Callback
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // Maps 51969 to the open-current handler, 51970 to the open-new handler and 51971 to the
        // search handler. Any other id, or a handler that is unset on the view, gives null.
        Function1 function1 = itemId != 51969 ? itemId != 51970 ? itemId != 51971 ? null : this.browserView.getOnSelectionSearch() : this.browserView.getOnSelectionOpenNew() : this.browserView.getOnSelectionOpenCurrent();
        // Unknown ids, such as the system copy item, and added ids whose handler is null both fall
        // back to the wrapped callback.
        if (function1 == null) {
            return this.wrapped.onActionItemClicked(mode, item);
        }
        // Hands the chosen handler to the view's selectedText and then finishes the mode, so the
        // selection menu closes once an added entry is used.
        this.browserView.selectedText(function1);
        mode.finish();
        return true;
    }
}
