package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The dock's default tabs. MainActivity puts them into DockRegistry.openTabs on every onCreate and
 * saves their ids under the "dock" preference.
 */
public final class DockDefaults {
    /**
     * One item per id of DockRegistry.visibleIds, in that order, as DockRegistry.findItem returns
     * it.
     */
    public static final List<DockItem> defaultTabs;

    static {
        ArrayList<DockItem> tabs = new ArrayList<>(DockRegistry.visibleIds.size());
        for (String id : DockRegistry.visibleIds) {
            tabs.add(DockRegistry.findItem(id));
        }
        defaultTabs = tabs;
    }
}
