/*
 * Fixed table of search engine names, each paired with a query URL prefix, plus a lookup from name
 * to prefix.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class SearchEngines {
    /**
     * Order matters, because findSearchUrl uses the last pair as its fallback.
     */
    public static final List SEARCH_ENGINES = CollectionsKt.listOf(new ObjectPair[]{new ObjectPair("百度", "https://www.baidu.com/s?wd="), new ObjectPair("必应", "https://www.bing.com/search?q="), new ObjectPair("谷歌", "https://www.google.com/search?q="), new ObjectPair("搜狗", "https://www.sogou.com/web?query="), new ObjectPair("360 搜索", "https://www.so.com/s?q="), new ObjectPair("DuckDuckGo", "https://duckduckgo.com/?q="), new ObjectPair("官网", "")});

    // Falls back to the last entry when the name is unknown.
    public static String findSearchUrl(String str) {
        List list = SEARCH_ENGINES;
        Iterator it = list.iterator();
        Object found;
        // Linear scan for the first pair whose name equals str exactly; if none matches, found
        // ends as null.
        do {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
        } while (!Intrinsics.areEqual(((ObjectPair) found).first, str));
        ObjectPair objectPair = (ObjectPair) found;
        // A matched pair with a null prefix also falls through to the fallback.
        if (objectPair != null) {
            String str2 = (String) objectPair.second;
            if (str2 != null) {
                return str2;
            }
        }
        // last would throw on an empty list, but this table always has entries.
        return (String) ((ObjectPair) CollectionsKt.last(list)).second;
    }
}
