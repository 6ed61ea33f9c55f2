package app.core;

import com.lannoro.R;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import java.util.Map;

/**
 * dock 按钮的注册表：按钮 id 的分组，以及每个 id 对应的图标与 label（通过 [findItem] 查询）。
 *
 * <p>调用方契约：
 *  - [primaryIds]：5 个固定位按钮；
 *  - [secondaryIds]：设置 / 稍后读按钮；
 *  - [visibleIds]：从 [allGroups] 里摊平并过滤掉 secondary / primary 得到的按钮列表；
 *  - [allGroups]：两组默认按钮 id；
 *  - [findItem]：按 id 返回 [DockItem]（icon + id + label + 是否开关类型）。
 */
public abstract class DockRegistry {

    /** 5 个固定位按钮 id。 */
    public static final List<String> primaryIds = CollectionsKt.listOf(new String[]{
            "back", "jump", "fwd", "win", "avatar"});

    /** 设置 / 稍后读按钮 id。 */
    public static final List<String> secondaryIds = CollectionsKt.listOf(new String[]{"settings", "reading"});

    /** [allGroups] 摊平后过滤掉 [secondaryIds] / [primaryIds] 得到的按钮 id。 */
    public static final ArrayList<String> visibleIds;

    /** 默认的两组按钮 id。 */
    public static final List allGroups = CollectionsKt.listOf(new List[]{
            CollectionsKt.listOf(new String[]{"back", "jump", "fwd", "win", "avatar",
                    "bm", "downloads", "skin", "refresh", "share", "addbm", "history", "settings"}),
            CollectionsKt.listOf(new String[]{"video", "scan", "spaces", "about", "translate", "adblock",
                    "dark", "noimg", "incognito", "addbar", "offline", "reading"})});

    /** 按 id 查 icon + label；id 未登记时返回空 item。 */
    public static DockItem findItem(String id) {
        // A null id throws here with the message "id" instead of falling through to the empty
        // item.
        java.util.Objects.requireNonNull(id, "id");
        DockItem item = (DockItem) itemsById.get(id);
        // Callers never get null: any unregistered id gets the shared emptyItem.
        return item != null ? item : emptyItem;
    }

    /**
     * Shared fallback for unknown ids: icon 0, empty id and label, not a toggle.
     */
    public static final DockItem emptyItem = new DockItem(0, "", "", false);

    /** id → DockItem 只读映射表。 */
    public static final Map itemsById;

    static {
        // 可见按钮 id = [allGroups] 摊平后剔除所有 secondary / primary 类 id。
        ArrayList<String> visibleTmp = new ArrayList<>();
        // Order follows allGroups. Example: group one keeps 7 of 13 (primary five and settings
        // dropped), group two keeps 11 of 12 (reading dropped), 18 ids in all.
        for (List<String> g : (Iterable<List<String>>) allGroups) {
            g.forEach(id -> {
                // Matching only filters and never dedupes, so an id listed in both groups would
                // appear twice.
                if (!secondaryIds.contains(id) && !primaryIds.contains(id)) visibleTmp.add(id);
            });
        }
        visibleIds = visibleTmp;

        // 各组大小（计算后未使用）
        ArrayList<Integer> groupSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allGroups, 10));
        for (List<String> g : (Iterable<List<String>>) allGroups) {
            groupSizes.add(g.size());
        }
        for (Integer groupSize : groupSizes) {
            groupSize.intValue();
        }

        // Every id in allGroups is registered below, plus "tabs", which is in no group and is
        // reached only through findItem.
        Map m = MapsKt.createMapBuilder(8);
        m.put("back", new DockItem(R.drawable.ic_nav_back, "back", "上一页", false));
        m.put("jump", new DockItem(R.drawable.ic_nav_jump_up, "jump", "回顶部", false));
        m.put("fwd", new DockItem(R.drawable.ic_nav_forward, "fwd", "下一页", false));
        m.put("win", new DockItem(R.drawable.ic_nav_windows, "win", "窗口", false));
        m.put("avatar", new DockItem(R.drawable.ic_nav_profile, "avatar", "个人", false));
        m.put("settings", new DockItem(R.drawable.ic_dock_settings, "settings", "设置", false));
        m.put("bm", new DockItem(R.drawable.ic_dock_bm, "bm", "书签", false));
        m.put("downloads", new DockItem(R.drawable.ic_dock_downloads, "downloads", "下载", false));
        m.put("history", new DockItem(R.drawable.ic_dock_history, "history", "历史", false));
        m.put("refresh", new DockItem(R.drawable.ic_dock_refresh, "refresh", "刷新", false));
        m.put("share", new DockItem(R.drawable.ic_dock_share, "share", "转发", false));
        m.put("addbm", new DockItem(R.drawable.ic_dock_addbm, "addbm", "加入书签", false));
        m.put("skin", new DockItem(R.drawable.ic_dock_skin, "skin", "皮肤", false));
        m.put("tabs", new DockItem(R.drawable.ic_dock_tabs, "tabs", "标签", false));
        m.put("video", new DockItem(R.drawable.ic_dock_video, "video", "视频", false));
        m.put("reading", new DockItem(R.drawable.ic_dock_reading, "reading", "稍后读", false));
        m.put("scan", new DockItem(R.drawable.ic_dock_scan, "scan", "扫一扫", false));
        m.put("spaces", new DockItem(R.drawable.ic_dock_spaces, "spaces", "标签组", false));
        m.put("about", new DockItem(R.drawable.ic_dock_about, "about", "关于", false));
        // The last argument marks toggle items; only translate, adblock, dark, noimg and incognito
        // pass true.
        m.put("translate", new DockItem(R.drawable.ic_dock_translate, "translate", "自动翻译", true));
        m.put("adblock", new DockItem(R.drawable.ic_dock_adblock, "adblock", "广告拦截", true));
        m.put("dark", new DockItem(R.drawable.ic_dock_dark, "dark", "暗夜模式", true));
        m.put("noimg", new DockItem(R.drawable.ic_dock_noimg, "noimg", "无图模式", true));
        m.put("incognito", new DockItem(R.drawable.ic_dock_incognito, "incognito", "无痕", true));
        m.put("addbar", new DockItem(R.drawable.ic_dock_addbar, "addbar", "固定站", false));
        m.put("offline", new DockItem(R.drawable.ic_dock_offline, "offline", "离线", false));
        // After this the table is only reachable through the read-only wrapper.
        itemsById = MapsKt.build(m);
    }

    /** The application context, set by MainActivity.onCreate; null before that. */
    public static Context appContext;

    /**
     * The dock tabs in their current order. It starts as DockDefaults.defaultTabs, and MainActivity
     * resets it to them on every onCreate. It is declared after the table above, so DockDefaults
     * finds every item registered when it builds its list.
     */
    public static final MutableState<List<DockItem>> openTabs =
            SnapshotStateKt.mutableStateOf(DockDefaults.defaultTabs, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Every item of allGroups, in group order, as findItem returns it. The expanded dock pages
     * through this list: items switched on in the dock toggles (or not in them) on the first page,
     * the others on the second.
     */
    public static final List<DockItem> items;

    static {
        ArrayList<DockItem> all = new ArrayList<>();
        for (List<String> g : (Iterable<List<String>>) allGroups) {
            for (String id : g) {
                all.add(findItem(id));
            }
        }
        items = all;
    }
}
