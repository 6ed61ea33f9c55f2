/*
 * An immutable value holding a video's name, uri and groupKey, with equals, hashCode and toString
 * over all three fields. uri and groupKey must be non-null at construction, while name may be
 * null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SequenceVideo
{
    public final String name;
    public final String uri;
    public final String groupKey;

    public SequenceVideo(final String name, final String uri, final String groupKey) {
        // A null uri or groupKey throws here, so hashCode can call groupKey.hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(groupKey, "groupKey");
        this.name = name;
        this.uri = uri;
        this.groupKey = groupKey;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SequenceVideo)) {
            return false;
        }
        final SequenceVideo sequenceVideo = (SequenceVideo)o;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, which covers a
        // null name.
        return Intrinsics.areEqual(this.name, sequenceVideo.name) && Intrinsics.areEqual(this.uri, sequenceVideo.uri) && Intrinsics.areEqual(this.groupKey, sequenceVideo.groupKey);
    }

    @Override
    public final int hashCode() {
        // A null name hashes as 0, matching equals, which allows a null name.
        return this.groupKey.hashCode() + HashUtils.combine((this.name == null ? 0 : this.name.hashCode()) * 31, this.uri, 31);
    }

    @Override
    public final String toString() {
        // Passes groupKey and ")" to StringFormat.appendAndClose to finish the text.
        return StringFormat.appendAndClose(new StringBuilder("SequenceVideo(name=").append(this.name).append(", uri=").append(this.uri).append(", groupKey="), this.groupKey, ")");
    }
}
