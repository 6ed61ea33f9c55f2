package app.core;

import com.google.common.collect.ImmutableList;

/**
 * The values a MediaMetadata is built from. Every field starts unset (null) and is filled in
 * directly; MediaMetadata's constructor reads them, and MediaMetadata.toBuilder writes them back.
 */
public final class MediaMetadataBuilder {
    public CharSequence title;
    public CharSequence artist;
    public CharSequence albumTitle;
    public CharSequence albumArtist;
    public CharSequence displayTitle;
    public CharSequence description;
    public byte[] artworkData;
    public Integer trackNumber;
    public Integer totalTrackCount;
    public Integer folderType;
    /** The media type; -1 marks an item that is not playable. */
    public Integer mediaType;
    public Boolean isPlayable;
    public Integer releaseMonth;
    public Integer releaseDay;
    public Integer writer;
    public Integer composer;
    public Integer conductor;
    public Integer discNumber;
    public CharSequence subtitle;
    public CharSequence station;
    public CharSequence mediaUri;
    public Integer browsableCount;
    public Integer playableCount;
    public CharSequence artistNames;
    public CharSequence sortKey;
    public Integer status;
    public ImmutableList extras;
}
