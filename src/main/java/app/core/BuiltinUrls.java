package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class BuiltinUrls {
    public static final LinkedHashMap builtinUrls = ImmutableMaps.linkedMapOf(new ObjectPair("lannoro://not-indexed", "not-indexed"),
            new ObjectPair("lannoro://site-variants", "site-variants"),
            new ObjectPair("lannoro://official-searching", "official-searching"));
    // reverse lookup: inline page name -> builtin url
    public static final LinkedHashMap builtinNames;

    static {
        Set set = builtinUrls.entrySet();
        Intrinsics.checkNotNullExpressionValue(set, "<get-entries>(...)");
        Iterable entries = (Iterable) set;
        int capacity = ImmutableMaps.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        // The starting capacity comes from the entry count but is never below 16.
        if (capacity < 16) capacity = 16;
        LinkedHashMap names = new LinkedHashMap(capacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            Intrinsics.checkNotNull(entry);
            Object key = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(key, "component1(...)");
            String url = (String) key;
            Object value = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "component2(...)");
            // Each page name becomes a key pointing back to its address; if two addresses shared a
            // name, the one later in iteration order would win.
            names.put((String) value, url);
        }
        builtinNames = names;
    }

    public static String parseInlineTarget(String url) {

        String name;
        if (url != null && kotlin.text.StringsKt.startsWith(url, "data:text/html;charset=utf-8,", false)) {
            int markerIndex = url.indexOf("#lannoro-inline=");
            if (markerIndex == -1) {
                name = "";
            } else {
                // skip past the 16-character inline marker
                String substring = url.substring(16 + markerIndex, url.length());
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                name = substring;
            }
            return (String) builtinNames.get(name);
        }
        // A null URL or one without the data-URL prefix returns null without any lookup.
        return null;
    }

    public static boolean isBuiltinUrl(String url) {
        // Only an exact match of a full address counts.
        return url != null && builtinUrls.containsKey(url);
    }
}
