/*
 * A SegmentBase that adds a label and an immutable list of items.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class ContentSection extends SegmentBase {
    public final String label;

    public final ImmutableList items;

    /**
     * Builds a section with no parent, an empty label, zero duration, index -1, Long.MIN_VALUE + 1
     * as start time, no protection data, no gap and no items. Body, title, timestamp and update
     * time fill the keyUri, iv, offset and length slots, in that order.
     */
    public ContentSection(String id, String body, long timestamp, String title, long updateTime) {
        this(id, null, "", 0L, -1, -9223372036854775807L, null, body, title, timestamp, updateTime, false, ImmutableList.of());
    }

    public ContentSection(String url, ContentSection parent, String label, long durationUs, int index, long startTimeUs, ParcelA protectionData, String keyUri, String iv, long offset, long length, boolean hasGap, List list) {
        super(url, parent, durationUs, index, startTimeUs, protectionData, keyUri, iv, offset, length, hasGap);
        this.label = label;
        // Copies the list, so later changes to the caller's list don't reach this section; Guava's
        // copyOf rejects null elements.
        this.items = ImmutableList.copyOf(list);
    }
}
