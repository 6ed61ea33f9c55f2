/*
 * Turns MediaStore cursor rows into MediaRow values and picks which videos should follow the
 * current one in a series. queryMediaItem runs a ContentResolver query with getProjection's
 * columns and hands the first row to readMediaItem. readMediaItem falls back to the URI's last
 * path segment when the id or display name is missing, and turns the video collection URI into an
 * item URI. findSeriesSiblings narrows a list of SequenceVideo entries by group key and by the
 * shape of their base names. It then uses the digit runs that differ between names to decide
 * whether they form a numbered series. The regexes, comparator and extension set are static and
 * shared.
 */
package app.core;
import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.collections.CollectionsKt;
import kotlin.text.RegexOption;
import kotlin.ResultKt;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;

public final class MediaUtils {
    /**
     * Matches each maximal run of ASCII digits, since a Java regex \d without a Unicode flag
     * covers only 0 to 9. findSeriesSiblings uses it both to mask numbers as "#" and to list them.
     */
    public static final Regex digitPattern;
    /**
     * Case-insensitive marker of an explicit episode number. It matches a 第 N form ending in one
     * of several unit characters, an sNeN pair, or a word such as e, ep, episode, part, pt, vol,
     * volume, disc, season or chapter followed by optional separators and digits.
     */
    public static final Regex episodePattern;
    public static final SortKeyComparator cache;
    /**
     * Lower-case extensions without the leading dot; Set.contains is case-sensitive, so "MP4" is
     * not in it.
     */
    public static final Set videoExtensions;

    /**
     * Groups rows by folder. A null relative path or bucket id becomes an empty string before the
     * two are combined around a "|" separator, so rows missing both still get a key.
     */
    public static final String buildKey(MediaRow row) {
        String relativePath = row.relativePath;
        if (relativePath == null) {
            relativePath = "";
        }
        String bucketId = row.bucketId;
        return HashUtils.join(relativePath, "|", bucketId != null ? bucketId : "");
    }

    /**
     * Strips any query after '?', keeps the text after the last '/' (the whole path when there is
     * none), then cuts at the first '.' unless it is at index 0. Example: "/dl/show.s01.mp4?x=1"
     * gives "show", because the cut is at the first dot, not the last; ".hidden" stays ".hidden".
     */
    public static String baseName(String name) {
        String path = StringUtils.substringBefore(name, '?');
        String withoutExtension = StringUtils.substringAfterLast(path, '/', path);
        int dotIndex = StringUtils.indexOf(withoutExtension, '.');
        if (dotIndex > 0) {
            String substring = withoutExtension.substring(0, dotIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return withoutExtension;
    }

    public static String[] getProjection() {
        List listBuilder = CollectionsKt.createListBuilder();
        listBuilder.add("_id");
        listBuilder.add("_display_name");
        listBuilder.add("mime_type");
        // relative_path exists only from API 29, so older devices do not request it, and
        // readMediaItem then gets null for it.
        if (Build.VERSION.SDK_INT >= 29) {
            listBuilder.add("relative_path");
        }
        listBuilder.add("bucket_id");
        listBuilder.add("bucket_display_name");
        return (String[]) CollectionsKt.build(listBuilder).toArray(new String[0]);
    }

    /**
     * Any failure, such as a missing column from getColumnIndexOrThrow, yields null instead of an
     * exception; a SQL NULL value also comes back as null.
     */
    public static String getColumnString(Cursor cursor, String columnName) {
        Object failure;
        try {
            failure = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
        } catch (Throwable e) {
            failure = ResultKt.createFailure(e);
        }
        if (failure instanceof Failure) {
            return null;
        }
        return (String) failure;
    }

    // Natural order: digit runs are compared by numeric value, other characters case-insensitively.
    public static int compareNatural(String left, String right) {
        int i = 0;
        int j = 0;
        while (i < left.length() && j < right.length()) {
            char charAt = left.charAt(i);
            char charAt2 = right.charAt(j);
            boolean isDigit = Character.isDigit(charAt);
            boolean isDigit2 = Character.isDigit(charAt2);
            if (isDigit && isDigit2) {
                int i2 = i;
                while (i2 < left.length() && Character.isDigit(left.charAt(i2))) {
                    i2++;
                }
                int i3 = j;
                while (i3 < right.length() && Character.isDigit(right.charAt(i3))) {
                    i3++;
                }
                String substring = left.substring(i, i2);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                String trimStart = StringUtils.trimStart(substring, '0');
                if (trimStart.length() == 0) {
                    trimStart = "0";
                }
                String substring2 = right.substring(j, i3);
                Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                String trimStart2 = StringUtils.trimStart(substring2, '0');
                if (trimStart2.length() == 0) {
                    trimStart2 = "0";
                }
                // Leading zeros are dropped first, and an all-zero run becomes "0". After that,
                // the shorter digit string is the smaller number, so no parsing is needed and runs
                // of any length cannot overflow. Example: "ep2" against "ep10" compares "2" with
                // "10" and returns a negative value.
                if (trimStart.length() != trimStart2.length()) {
                    return Intrinsics.compare(trimStart.length(), trimStart2.length());
                }
                // At equal length, the lexical order of the digit characters matches numeric
                // order.
                int compareTo = trimStart.compareTo(trimStart2);
                if (compareTo != 0) {
                    return compareTo;
                }
                // Equal values fall back to the raw run length, so "1" sorts before "01".
                int i4 = i2 - i;
                int i5 = i3 - j;
                if (i4 != i5) {
                    return Intrinsics.compare(i4, i5);
                }
                i = i2;
                j = i3;
            } else {
                // Compares char codes after Character.toLowerCase, one UTF-16 unit at a time.
                char lowerCase = Character.toLowerCase(charAt);
                char lowerCase2 = Character.toLowerCase(charAt2);
                if (lowerCase != lowerCase2) {
                    return Intrinsics.compare((int) lowerCase, (int) lowerCase2);
                }
                i++;
                j++;
            }
        }
        // The loop stops when either string runs out. The side with fewer characters left sorts
        // first, and 0 comes back only when both end at the same point.
        return Intrinsics.compare(left.length() - i, right.length() - j);
    }

    /**
     * Returns null when the query gives no cursor, when the cursor has no rows, or when the query
     * or the row read throws. Only the first row is read.
     */
    public static MediaRow queryMediaItem(ContentResolver contentResolver, Uri collectionUri, String selection, String[] selectionArgs) {
        Object failure;
        try {
            Cursor query = contentResolver.query(collectionUri, getProjection(), selection, selectionArgs, null);
            if (query == null) {
                return null;
            }
            MediaRow readMediaItem;
            try {
                if (query.moveToFirst()) {
                    readMediaItem = readMediaItem(query, collectionUri);
                } else {
                    readMediaItem = null;
                }
            } catch (Throwable e) {
                // Closes the cursor while keeping the original throwable, then rethrows it to the
                // outer catch, which turns it into null.
                CloseableKt.closeFinally(query, e);
                throw e;
            }
            // The normal path closes the cursor as well, so it is released on success as well as
            // on failure.
            query.close();
            failure = readMediaItem;
        } catch (Throwable e2) {
            failure = ResultKt.createFailure(e2);
        }
        return (MediaRow) (failure instanceof Failure ? null : failure);
    }

    /**
     * The id comes from _id, else from the URI's last path segment parsed as a long, else -1.
     * Example: a missing _id with a URI ending in "/57" gives 57, and one ending in "/video" gives
     * -1.
     */
    public static MediaRow readMediaItem(Cursor cursor, Uri uri) {
        Object failure;
        try {
            failure = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        } catch (Throwable e) {
            failure = ResultKt.createFailure(e);
        }
        if (failure instanceof Failure) {
            failure = null;
        }
        Long l2 = (Long) failure;
        long j;
        if (l2 != null) {
            j = l2;
        } else {
            String lastPathSegment = uri.getLastPathSegment();
            Long l = null;
            if (lastPathSegment != null) {
                l = StringPrefixKt.toLongOrNull(lastPathSegment);
            }
            j = l != null ? l : -1L;
        }
        String name = getColumnString(cursor, "_display_name");
        // A blank display name also falls back to the last path segment, and to "" when the URI
        // has none.
        if (name == null || StringUtils.isBlank(name)) {
            name = uri.getLastPathSegment();
            if (name == null) {
                name = "";
            }
        }
        String relativePath = getColumnString(cursor, "relative_path");
        String bucketId = getColumnString(cursor, "bucket_id");
        Uri uri2 = uri;
        // The id is appended only when uri is the video collection itself and the id is known,
        // giving an item URI such as ".../42"; any other uri is kept as given.
        if (uri.equals(getVideoContentUri()) && j >= 0) {
            uri2 = ContentUris.withAppendedId(getVideoContentUri(), j);
        }
        Uri uri3 = uri2;
        Intrinsics.checkNotNull(uri3);
        return new MediaRow(j, name, relativePath, bucketId, uri3);
    }

    // Returns the current video followed by the later videos of the same series, ordered by the number that varies in their names.
    public static List findSeriesSiblings(AbstractList list, String str) {
        Object obj;
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(str, "currentUri");
        // With no candidates there is nothing to follow, so the result is just the current URI.
        // Every later exit that rejects a series returns the same one-element list.
        if (list.isEmpty()) {
            return CollectionsKt.listOf(str);
        }
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((SequenceVideo) next).uri, str)) {
                obj = next;
                break;
            }
        }
        // The current entry is looked up by exact uri, then by case-insensitive base name. If
        // neither matches, a SequenceVideo is built from the URI's base name and the URI itself.
        SequenceVideo sequenceVideo = (SequenceVideo) obj;
        if (sequenceVideo == null) {
            Iterator it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                }
                Object next2 = it2.next();
                if (baseName(((SequenceVideo) next2).name).equalsIgnoreCase(baseName(str))) {
                    obj = next2;
                    break;
                }
            }
            sequenceVideo = (SequenceVideo) obj;
            if (sequenceVideo == null) {
                sequenceVideo = new SequenceVideo(baseName(str), str, "");
            }
        }
        Iterable<SequenceVideo> iterable = list;
        Collection arrayList = new ArrayList();
        for (Object obj2 : iterable) {
            // Only entries sharing the current entry's groupKey are candidates, and the current
            // entry itself may be absent from the list.
            if (Intrinsics.areEqual(((SequenceVideo) obj2).groupKey, sequenceVideo.groupKey)) {
                arrayList.add(obj2);
            }
        }
        String baseName = baseName(sequenceVideo.name);
        Regex patternWrapper = digitPattern;
        // Masks each digit run as "#", so names that differ only in their numbers share a shape.
        // Example: "Show S01E03" becomes "Show S#E#", which matches "Show S01E04" but not "Show
        // S01E03 Extra".
        String replaceAll = patternWrapper.toPattern().matcher(baseName).replaceAll("#");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        String pattern = replaceAll;
        Iterable iterable2 = (List) arrayList;
        Collection arrayList2 = new ArrayList();
        for (Object candidate : iterable2) {
            String candidatePattern = patternWrapper.toPattern().matcher(baseName(((SequenceVideo) candidate).name)).replaceAll("#");
            Intrinsics.checkNotNullExpressionValue(candidatePattern, "replaceAll(...)");
            if (candidatePattern.equals(pattern)) {
                arrayList2.add(candidate);
            }
        }
        HashSet seenUris = new HashSet();
        ArrayList uniqueVideos = new ArrayList();
        for (Object candidate : arrayList2) {
            // Keeps the first entry for each uri, so duplicates affect neither the counts nor the
            // result.
            if (seenUris.add(((SequenceVideo) candidate).uri)) {
                uniqueVideos.add(candidate);
            }
        }
        // A series needs at least two distinct videos; otherwise control drops to the final
        // return.
        if (uniqueVideos.size() >= 2) {
            ArrayList numberGroups = new ArrayList(CollectionsKt.collectionSizeOrDefault(uniqueVideos, 10));
            for (Object video : uniqueVideos) {
                // Collects, for each video, the digit runs of its base name in order, as strings.
                // Equal shapes give each video the same number of runs.
                Sequence matches = patternWrapper.findAll(baseName(((SequenceVideo) video).name), 0);
                MappingFunction mappingFunction = new MappingFunction(11);
                numberGroups.add(SequencesKt.toList(SequencesKt.map(matches, mappingFunction)));
            }
            if (!numberGroups.isEmpty()) {
                for (Object group : numberGroups) {
                    List numbers = (List) group;
                    // Names without any digits, or groups of different sizes, end the search with
                    // just the current URI.
                    if (numbers.isEmpty() || numbers.size() != ((List) CollectionsKt.first(numberGroups)).size()) {
                        return CollectionsKt.listOf(str);
                    }
                }
            }
            IntRange indices = CollectionsKt.getIndices((Collection) CollectionsKt.first(numberGroups));
            ArrayList varyingIndices = new ArrayList();
            Iterator indexIterator = indices.iterator();
            while (indexIterator.hasNext()) {
                Object next = ((IntIterator) indexIterator).next();
                int index = ((Number) next).intValue();
                ArrayList column = new ArrayList(CollectionsKt.collectionSizeOrDefault(numberGroups, 10));
                for (Object group : numberGroups) {
                    column.add((String) ((List) group).get(index));
                }
                // An index varies when at least two videos hold different digit strings there, and
                // "03" and "3" count as different. Example: "Show S01E03" and "Show S01E04" give
                // [01, 03] and [01, 04], so only index 1 varies.
                if (CollectionsKt.toSet(column).size() > 1) {
                    varyingIndices.add(next);
                }
            }
            if (!varyingIndices.isEmpty()) {
                boolean hasEpisodeMarker = false;
                if (!uniqueVideos.isEmpty()) {
                    for (Object video : uniqueVideos) {
                        String videoName = baseName(((SequenceVideo) video).name);
                        if (episodePattern.toPattern().matcher(videoName).find()) {
                            hasEpisodeMarker = true;
                            break;
                        }
                    }
                }
                // Several varying positions are accepted only when some name carries an explicit
                // episode marker; with no marker, exactly one position may vary.
                if ((hasEpisodeMarker || varyingIndices.size() == 1) && !varyingIndices.isEmpty()) {
                    // Each varying position is tried in order. A break below gives up on the
                    // current position and moves on to the next one.
                    for (Object indexValue : varyingIndices) {
                        int index = ((Number) indexValue).intValue();
                        ArrayList column = new ArrayList(CollectionsKt.collectionSizeOrDefault(numberGroups, 10));
                        for (Object group : numberGroups) {
                            column.add((String) ((List) group).get(index));
                        }
                        if (!column.isEmpty()) {
                            for (Object columnValue : column) {
                                String value = (String) columnValue;
                                Long number = StringPrefixKt.toLongOrNull(value);
                                // A value is passed over when it has at least 4 characters and
                                // lies between 1900 and 2100, or when it equals one of the listed
                                // heights. The first value not passed over decides the whole
                                // column.
                                if (number != null) {
                                    long numberValue = number;
                                    // Skips years and video resolutions.
                                    if ((value.length() < 4 || 1900L > numberValue || numberValue >= 2101L)
                                            && !ArraysKt.toSet(new Long[]{2160L, 1440L, 1080L, 720L, 480L, 360L}).contains(number)) {
                                        ArrayList parsedNumbers = new ArrayList();
                                        for (Object other : column) {
                                            Long parsed = StringPrefixKt.toLongOrNull((String) other);
                                            if (parsed != null) {
                                                parsedNumbers.add(parsed);
                                            }
                                        }
                                        // Every value in the column has to parse as a number and
                                        // at least two have to differ; otherwise the break below
                                        // abandons this position.
                                        if (parsedNumbers.size() == column.size() && CollectionsKt.toSet(parsedNumbers).size() >= 2) {
                                            List sortedNumbers = CollectionsKt.sorted(parsedNumbers);
                                            long span = ((Number) CollectionsKt.last(sortedNumbers)).longValue()
                                                    - ((Number) CollectionsKt.first(sortedNumbers)).longValue();
                                            // Without an episode marker, the numbers have to look
                                            // like a short counter: no value longer than 3
                                            // characters and a span of at most max(12, 4 ×
                                            // videos). Example: 3 videos allow a span of 12, so 1,
                                            // 2, 30 (span 29) is rejected while 1, 2, 3 passes.
                                            if (!hasEpisodeMarker) {
                                                boolean hasLongValue = false;
                                                if (!column.isEmpty()) {
                                                    for (Object other : column) {
                                                        if (((String) other).length() > 3) {
                                                            hasLongValue = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (hasLongValue || span > Math.max(12L, uniqueVideos.size() * 4L)) {
                                                    break;
                                                }
                                            }
                                            // Once a column qualifies, the unique videos are
                                            // ordered with SortKeyComparator(19), and the current
                                            // one is located in that order.
                                            List sortedVideos = CollectionsKt.sortedWith(uniqueVideos, new SortKeyComparator(19));
                                            Iterator sortedIterator = sortedVideos.iterator();
                                            int position = 0;
                                            while (true) {
                                                if (!sortedIterator.hasNext()) {
                                                    position = -1;
                                                    break;
                                                }
                                                if (Intrinsics.areEqual(((SequenceVideo) sortedIterator.next()).uri, str)) {
                                                    break;
                                                }
                                                position++;
                                            }
                                            // If the current uri is not among the sorted videos,
                                            // the position is taken from the first sorted video
                                            // whose base name matches the current entry's. If that
                                            // also fails, there is no point to continue from.
                                            if (position < 0) {
                                                int fallbackPosition = 0;
                                                for (Object video : sortedVideos) {
                                                    if (baseName(((SequenceVideo) video).name).equalsIgnoreCase(baseName(sequenceVideo.name))) {
                                                        position = fallbackPosition;
                                                        break;
                                                    }
                                                    fallbackPosition++;
                                                }
                                            }
                                            if (position < 0) {
                                                return CollectionsKt.listOf(str);
                                            }
                                            // The result is the current URI followed by the URIs
                                            // sorted after it, with any repeat of the current URI
                                            // removed. Example: sorted [E1, E2, E3] with current
                                            // E2 gives [E2, E3].
                                            List result = CollectionsKt.listOf(str);
                                            Iterable following = CollectionsKt.drop(sortedVideos, position + 1);
                                            ArrayList followingUris = new ArrayList(CollectionsKt.collectionSizeOrDefault(following, 10));
                                            for (Object video : following) {
                                                followingUris.add(((SequenceVideo) video).uri);
                                            }
                                            ArrayList otherUris = new ArrayList();
                                            for (Object followingUri : followingUris) {
                                                if (!Intrinsics.areEqual((String) followingUri, str)) {
                                                    otherUris.add(followingUri);
                                                }
                                            }
                                            return CollectionsKt.plus(result, otherUris);
                                        }
                                        // A column that fails the parse or distinctness check ends
                                        // the scan of this position.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return CollectionsKt.listOf(str);
    }

    public static Uri getVideoContentUri() {
        // From API 29 the collection is requested by the "external" volume name; earlier releases
        // use the EXTERNAL_CONTENT_URI constant.
        if (Build.VERSION.SDK_INT >= 29) {
            Uri contentUri = MediaStore.Video.Media.getContentUri("external");
            Intrinsics.checkNotNull(contentUri);
            return contentUri;
        }
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNull(uri);
        return uri;
    }

    static {
        RegexOption regexOption = RegexOption.IGNORE_CASE;
        episodePattern = new Regex("(?:第\\s*\\d+\\s*[集话期部册盘]|s\\s*\\d+\\s*e\\s*\\d+|(?:ep?|episode|part|pt|vol(?:ume)?|disc|season|chapter)\\s*[-_. ]*\\d+)", regexOption);
        digitPattern = new Regex("\\d+");
        cache = new SortKeyComparator(18);
        videoExtensions = ArraysKt.toSet(new String[]{"3gp", "avi", "flv", "m2ts", "m4v", "mkv", "mov", "mp4", "mpeg", "mpg", "ogv", "ts", "webm", "wmv"});
    }
}
