/*
 * Rebuilds an Android Menu from the text context menu returned by contentSupplier. populateMenu
 * clears the menu and walks the entries in order. Plain items become menu items with click
 * listeners, and text-assist entries become classification or remote-action items on API 28 and
 * later. Separators add nothing but move later plain items into the next group. When the supplier
 * returns null the menu is left as it was and false is returned.
 */
package app.core;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys;

import android.app.RemoteAction;
import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.textclassifier.TextClassification;

public final class ContextMenuBuilder {
    public final ContextMenuProvider provider;
    public final View anchorView;
    public final ContextMenuSupplier contentSupplier;
    public final ContextMenuSupplier fallbackSupplier;

    public ContextMenuBuilder(
            ContextMenuProvider provider,
            ContextMenuSupplier contentSupplier,
            ContextMenuSupplier fallbackSupplier,
            View anchorView) {
        this.provider = provider;
        this.contentSupplier = contentSupplier;
        this.fallbackSupplier = fallbackSupplier;
        this.anchorView = anchorView;
    }

    public final boolean populateMenu(Menu menu) {
        TextContextMenu contextMenu = (TextContextMenu) this.contentSupplier.invoke();
        if (CommonUtils.areEqual(contextMenu, null)) return false;
        menu.clear();
        // itemId is both the order and, for keys without a platform id, the item id; it grows by
        // one per added item, never per separator. Example: copy, a custom item, a separator and
        // another custom item give copy the platform copy id at order 1, the custom item id 2 in
        // group 1, and the last item id 3 in group 2.
        int groupId = 1;
        int itemId = 1;
        for (TextContextMenuEntry entry : contextMenu.items) {
            if (entry instanceof TextContextMenuItem) {
                Object key = entry.key;
                // Well-known keys map to the platform ids, anything else uses its position.
                MenuItem menuItem = menu.add(
                        groupId,
                        CommonUtils.areEqual(key, TextContextMenuKeys.cut) ? android.R.id.cut
                                : CommonUtils.areEqual(key, TextContextMenuKeys.copy) ? android.R.id.copy
                                : CommonUtils.areEqual(key, TextContextMenuKeys.paste) ? android.R.id.paste
                                : CommonUtils.areEqual(key, TextContextMenuKeys.selectAll) ? android.R.id.selectAll
                                : CommonUtils.areEqual(key, TextContextMenuKeys.autofill) ? android.R.id.autofill
                                : itemId,
                        itemId++,
                        ((TextContextMenuItem) entry).label);
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menuItem.setOnMenuItemClickListener(
                        new ContextMenuClickListener(0, (TextContextMenuItem) entry, this));
            } else if (entry instanceof TextAssistEntry) {
                // Text-classification actions are read only from API 28; below that the entry is
                // dropped and itemId does not advance.
                if (Build.VERSION.SDK_INT < 28) continue;

                Context context = anchorView.getContext();
                TextAssistEntry assistEntry = (TextAssistEntry) entry;
                TextClassification classification = assistEntry.classification;
                int index = assistEntry.index;
                // A negative index stands for the classification itself, shown with its own label
                // and icon and with textAssist as both group and id.
                if (index < 0) {
                    MenuItem menuItem = menu.add(
                            android.R.id.textAssist,
                            android.R.id.textAssist,
                            itemId++,
                            classification.getLabel());
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    menuItem.setIcon(classification.getIcon());
                    menuItem.setOnMenuItemClickListener(
                            new ContextMenuClickListener(1, context, classification));
                } else {
                    // Index 0 is the primary action: it gets the textAssist id, is always shown
                    // and always gets an icon. Later actions get id 0, stay in the overflow and
                    // show an icon only when the action asks for one. Assist items use the
                    // textAssist group, not groupId.
                    boolean z = index == 0;
                    RemoteAction action = classification.getActions().get(index);
                    MenuItem menuItem = menu.add(
                            android.R.id.textAssist,
                            z ? android.R.id.textAssist : 0,
                            itemId++,
                            action.getTitle());
                    menuItem.setShowAsAction(z ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
                    if (z || action.shouldShowIcon()) {
                        menuItem.setIcon(action.getIcon().loadDrawable(context));
                    }
                    menuItem.setOnMenuItemClickListener(new RemoteActionClickListener(action));
                }
            } else if (entry instanceof SeparatorEntry) {
                groupId++;
            }
        }
        return true;
    }
}
