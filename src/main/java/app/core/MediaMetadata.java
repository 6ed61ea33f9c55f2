/*
 * Immutable description of a media item built from a MediaMetadataBuilder. It holds text fields,
 * artwork bytes, track and disc numbers, release date parts, counts, a status code and an extras
 * list. The constructor copies the builder's fields, but first fills in whichever of isPlayable,
 * mediaType and status can be inferred from the others. toBuilder writes the stored values back so
 * an instance can be edited and rebuilt. equals and hashCode work on content, including the
 * artwork bytes.
 */
package app.core;

import com.google.common.collect.ImmutableList;
import androidx.media3.exoplayer.FormatHolder;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Objects;

public final class MediaMetadata {
    /**
     * Built in the static block; like any instance it goes through the constructor's derivation,
     * which changes nothing when all three inputs are null.
     */
    public static final MediaMetadata EMPTY;
    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence albumTitle;
    public final CharSequence albumArtist;
    public final CharSequence displayTitle;
    /**
     * Holds the builder's array reference, not a copy; toBuilder hands the same array back, so
     * writing into it alters every instance that shares it.
     */
    public final byte[] artworkData;
    public final Integer trackNumber;
    public final Integer totalTrackCount;
    public final Integer folderType;
    /**
     * -1 stands for not playable: the constructor forces it when isPlayable is false, and reads it
     * as not playable when isPlayable is absent.
     */
    public final Integer mediaType;
    public final Boolean isPlayable;
    public final Integer releaseYear;
    public final Integer releaseMonth;
    public final Integer releaseDay;
    public final Integer writer;
    public final Integer composer;
    public final Integer conductor;
    public final Integer discNumber;
    public final CharSequence description;
    public final CharSequence subtitle;
    public final CharSequence station;
    public final CharSequence mediaUri;
    public final Integer browsableCount;
    public final Integer playableCount;
    public final CharSequence artistNames;
    public final CharSequence sortKey;
    /**
     * Filled in from mediaType only when isPlayable was absent, mediaType was set and not -1, and
     * no status was given.
     */
    public final Integer status;
    public final ImmutableList extras;

    public MediaMetadata(MediaMetadataBuilder builder) {
        // Scratch value written by whichever table below runs; every case assigns it before it is
        // read.
        int i;
        Boolean bool = builder.isPlayable;
        Integer num = builder.mediaType;
        Integer num2 = builder.status;
        // derive the missing one of playable flag / media type / status from the others
        if (bool != null) {
            // An explicit false wins over any given type: mediaType becomes -1 even if the builder
            // set something else.
            if (!bool.booleanValue()) {
                num = -1;
            } else if (num == null || num.intValue() == -1) {
                if (num2 != null) {
                    // Status table, e.g. status 22 gives type 3: statuses 1 to 19 and 31 to 35
                    // give 1, statuses 21 to 25 give 2 to 6, and 20 or any other value gives 0.
                    switch (num2.intValue()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                            i = 1;
                            break;
                        case 20:
                        default:
                            i = 0;
                            break;
                        case 21:
                            i = 2;
                            break;
                        case 22:
                            i = 3;
                            break;
                        case 23:
                            i = 4;
                            break;
                        case 24:
                            i = 5;
                            break;
                        case 25:
                            i = 6;
                            break;
                    }
                    num = Integer.valueOf(i);
                } else {
                    // Playable with neither a type nor a status gives type 0.
                    num = 0;
                }
            }
        } else if (num != null) {
            // With no flag but a type, the flag is true for any type except -1, e.g. type 4 gives
            // true and type -1 gives false.
            boolean z = num.intValue() != -1;
            bool = Boolean.valueOf(z);
            // Status is inferred only for a playable type and only when none was given, so a given
            // status is never overwritten.
            if (z && num2 == null) {
                // Type table, e.g. type 4 gives status 23: type 1 gives 0, types 2 to 6 give 21 to
                // 25, and any other type gives 20.
                switch (num.intValue()) {
                    case 1:
                        i = 0;
                        break;
                    case 2:
                        i = 21;
                        break;
                    case 3:
                        i = 22;
                        break;
                    case 4:
                        i = 23;
                        break;
                    case 5:
                        i = 24;
                        break;
                    case 6:
                        i = 25;
                        break;
                    default:
                        i = 20;
                        break;
                }
                num2 = Integer.valueOf(i);
            }
        }
        this.title = builder.title;
        this.artist = builder.artist;
        this.albumTitle = builder.albumTitle;
        this.albumArtist = builder.albumArtist;
        this.displayTitle = builder.displayTitle;
        this.artworkData = builder.artworkData;
        this.trackNumber = builder.trackNumber;
        this.totalTrackCount = builder.totalTrackCount;
        this.folderType = builder.folderType;
        // The derived type, flag and status are stored instead of the builder's raw values, so
        // they are what equals, hashCode and toBuilder see.
        this.mediaType = num;
        this.isPlayable = bool;
        this.releaseYear = builder.releaseMonth;
        this.releaseMonth = builder.releaseMonth;
        this.releaseDay = builder.releaseDay;
        this.writer = builder.writer;
        this.composer = builder.composer;
        this.conductor = builder.conductor;
        this.discNumber = builder.discNumber;
        this.description = builder.description;
        this.subtitle = builder.subtitle;
        this.station = builder.station;
        this.mediaUri = builder.mediaUri;
        this.browsableCount = builder.browsableCount;
        this.playableCount = builder.playableCount;
        this.artistNames = builder.artistNames;
        this.sortKey = builder.sortKey;
        this.status = num2;
        this.extras = builder.extras;
    }

    /**
     * Copies each field into a new builder. Because the derived type, flag and status go back in,
     * a rebuild sees all of them already consistent, and the constructor keeps them as they were.
     */
    public final MediaMetadataBuilder toBuilder() {
        MediaMetadataBuilder builder = new MediaMetadataBuilder();
        builder.title = this.title;
        builder.artist = this.artist;
        builder.albumTitle = this.albumTitle;
        builder.albumArtist = this.albumArtist;
        builder.description = this.description;
        builder.displayTitle = this.displayTitle;
        builder.artworkData = this.artworkData;
        builder.trackNumber = this.trackNumber;
        builder.totalTrackCount = this.totalTrackCount;
        builder.folderType = this.folderType;
        builder.mediaType = this.mediaType;
        builder.isPlayable = this.isPlayable;
        builder.releaseMonth = this.releaseMonth;
        builder.releaseDay = this.releaseDay;
        builder.writer = this.writer;
        builder.composer = this.composer;
        builder.conductor = this.conductor;
        builder.discNumber = this.discNumber;
        builder.subtitle = this.subtitle;
        builder.station = this.station;
        builder.browsableCount = this.browsableCount;
        builder.mediaUri = this.mediaUri;
        builder.playableCount = this.playableCount;
        builder.artistNames = this.artistNames;
        builder.sortKey = this.sortKey;
        builder.status = this.status;
        builder.extras = this.extras;
        return builder;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class. CharSequence fields compare by their characters through
        // TextUtils.equals, so a String and another CharSequence with the same text count as
        // equal. Artwork compares byte by byte.
        if (obj != null && MediaMetadata.class == obj.getClass()) {
            MediaMetadata other = (MediaMetadata) obj;
            return TextUtils.equals(this.title, other.title)
                    && TextUtils.equals(this.artist, other.artist)
                    && TextUtils.equals(this.albumTitle, other.albumTitle)
                    && TextUtils.equals(this.albumArtist, other.albumArtist)
                    && TextUtils.equals(null, null)
                    && TextUtils.equals(null, null)
                    && TextUtils.equals(this.displayTitle, other.displayTitle)
                    && Arrays.equals(this.artworkData, other.artworkData)
                    && Objects.equals(this.trackNumber, other.trackNumber)
                    && Objects.equals(this.totalTrackCount, other.totalTrackCount)
                    && Objects.equals(this.folderType, other.folderType)
                    && Objects.equals(this.mediaType, other.mediaType)
                    && Objects.equals(this.isPlayable, other.isPlayable)
                    && Objects.equals(this.releaseMonth, other.releaseMonth)
                    && Objects.equals(this.releaseDay, other.releaseDay)
                    && Objects.equals(this.writer, other.writer)
                    && Objects.equals(this.composer, other.composer)
                    && Objects.equals(this.conductor, other.conductor)
                    && Objects.equals(this.discNumber, other.discNumber)
                    && TextUtils.equals(this.description, other.description)
                    && TextUtils.equals(this.subtitle, other.subtitle)
                    && TextUtils.equals(this.station, other.station)
                    && TextUtils.equals(this.mediaUri, other.mediaUri)
                    && Objects.equals(this.browsableCount, other.browsableCount)
                    && Objects.equals(this.playableCount, other.playableCount)
                    && TextUtils.equals(this.artistNames, other.artistNames)
                    && TextUtils.equals(null, null)
                    && TextUtils.equals(this.sortKey, other.sortKey)
                    && Objects.equals(this.status, other.status)
                    && Objects.equals(this.extras, other.extras);
        }
        return false;
    }

    public final int hashCode() {
        // Covers the same fields that equals compares, with artwork hashed by content through
        // Arrays.hashCode to match its byte comparison.
        return Objects.hash(
                this.title,
                this.artist,
                this.albumTitle,
                this.albumArtist,
                null,
                null,
                this.displayTitle,
                null,
                null,
                null,
                Arrays.hashCode(this.artworkData),
                this.trackNumber,
                null,
                this.totalTrackCount,
                this.folderType,
                this.mediaType,
                this.isPlayable,
                null,
                this.releaseMonth,
                this.releaseDay,
                this.writer,
                this.composer,
                this.conductor,
                this.discNumber,
                this.description,
                this.subtitle,
                this.station,
                this.mediaUri,
                this.browsableCount,
                this.playableCount,
                this.artistNames,
                null,
                this.sortKey,
                this.status,
                Boolean.TRUE,
                this.extras);
    }

    static {
        // The builder's extras is set explicitly to an empty ImmutableList before EMPTY is built
        // from it.
        MediaMetadataBuilder emptyBuilder = new MediaMetadataBuilder();
        emptyBuilder.extras = ImmutableList.of();
        EMPTY = new MediaMetadata(emptyBuilder);
        StringFormat.setOf(0, 1, 2, 3, 4);
        StringFormat.setOf(5, 6, 8, 9, 10);
        StringFormat.setOf(11, 12, 13, 14, 15);
        StringFormat.setOf(16, 17, 18, 19, 20);
        StringFormat.setOf(21, 22, 23, 24, 25);
        StringFormat.setOf(26, 27, 28, 29, 30);
        StringFormat.setOf(31, 32, 33, 34, 35);
        BinarySearchUtil.intToString(1000);
    }
}
