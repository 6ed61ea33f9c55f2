package app.core;
import androidx.media3.common.MediaMetadata;

import java.util.Objects;

/**
 * One item for the player to play: its id, how it is clipped, where it is loaded from (entry, null
 * when no local source is known), its live settings, metadata and request metadata.
 */
public final class Format {
    public final String mediaId;
    public final TimelineMapper clippingConfiguration;
    public final LannoRoEntry entry;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final EmptyKey2 requestMetadata;

    public Format(String mediaId, TimelineMapper clippingConfiguration, LannoRoEntry entry, LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, EmptyKey2 requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.entry = entry;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }

    /** Two items are equal when all six parts are equal; the entry may be null on both sides. */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Format)) {
            return false;
        }
        Format item = (Format) other;
        return Objects.equals(this.mediaId, item.mediaId) && this.clippingConfiguration.equals(item.clippingConfiguration) && Objects.equals(this.entry, item.entry) && Objects.equals(this.liveConfiguration, item.liveConfiguration) && Objects.equals(this.mediaMetadata, item.mediaMetadata) && Objects.equals(this.requestMetadata, item.requestMetadata);
    }

    @Override
    public final int hashCode() {
        int result = this.mediaId.hashCode() * 31;
        LannoRoEntry entry = this.entry;
        return ((((((result + (entry != null ? entry.hashCode() : 0)) * 31) + this.liveConfiguration.hashCode()) * 31 + this.clippingConfiguration.hashCode()) * 31 + this.mediaMetadata.hashCode()) * 31) + this.requestMetadata.hashCode();
    }
}
