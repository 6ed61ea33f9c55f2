/*
 * Holds a named group with a duration in milliseconds, exposing its entry and tag lists as
 * unmodifiable views that still show later changes to the lists passed in.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaylistGroup {
    public final List entries;
    public final long durationMs;
    public final String name;
    public final List tags;

    public PlaylistGroup(String str, long j, ArrayList list, List list2) {
        this.name = str;
        this.durationMs = j;
        this.entries = Collections.unmodifiableList(list);
        this.tags = Collections.unmodifiableList(list2);
    }
}
