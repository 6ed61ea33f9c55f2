/*
 * Value key for a media source, made of an index, a duration in microseconds, a URI and start and
 * end info lists. equals and hashCode both cover all five fields, so keys built from equal inputs
 * match in hash-based collections.
 */
package app.core;

import android.net.Uri;

import java.util.Objects;
import com.google.common.collect.ImmutableList;
import java.util.List;

public final class MediaSourceKey {
    public final int index;
    public final ImmutableList endInfo;
    public final long durationUs;
    public final Uri uri;
    public final ImmutableList startInfo;

    /**
     * Copying into ImmutableList means later edits to the caller's lists don't change the key. A
     * null list or null element makes copyOf throw.
     */
    public MediaSourceKey(int index, long durationUs, Uri uri, List startInfo, List endInfo) {
        this.index = index;
        this.durationUs = durationUs;
        this.uri = uri;
        // Start and end info are stored as ImmutableList.copyOf results, and equality compares
        // those results.
        this.startInfo = ImmutableList.copyOf(startInfo);
        this.endInfo = ImmutableList.copyOf(endInfo);
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaSourceKey)) {
            return false;
        }
        MediaSourceKey mediaSourceKey = (MediaSourceKey) obj;
        // Primitives are compared directly. The URI and lists go through Objects.equals, so two
        // null URIs count as equal.
        return this.index == mediaSourceKey.index && this.durationUs == mediaSourceKey.durationUs && Objects.equals(this.uri, mediaSourceKey.uri) && Objects.equals(this.startInfo, mediaSourceKey.startInfo) && Objects.equals(this.endInfo, mediaSourceKey.endInfo);
    }

    @Override 
    public final int hashCode() {
        // Hashes the same five fields that equals compares, so equal keys share a hash.
        return Objects.hash(Integer.valueOf(this.index), Long.valueOf(this.durationUs), this.uri, this.startInfo, this.endInfo);
    }
}
