/*
 * Builds the ordered list of videos to play around one URI string. The URI is parsed, then kept
 * only when it has a video extension or a media or documents authority, the app holds full or
 * partial media permission, and the scheme is content or file. It then looks up the current
 * MediaStore row by numeric id, reads every video row, and keeps the current entry plus the rows
 * that share its folder key. When MediaStore returns nothing for a file URI, it lists the parent
 * directory instead. Both routes end in MediaUtils.findSeriesSiblings. The body has no suspension
 * points, so invokeSuspend returns its list directly.
 */
package app.core;
import kotlin.collections.ArraysKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.io.CloseableKt;
import kotlin.text.Regex;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.jX;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;

/**
 * Coroutine that builds the list of videos around the given URI string; every path that cannot
 * find siblings returns CollectionsKt.listOf with the original input.
 */
public final class FileSiblingsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the coroutine receiver.
     */
    public Object scope;
    public final String uriString;
    public final Context context;

    /**
     * Arity 2 matches Function2: invoke receives the scope and the continuation.
     */
    public FileSiblingsLoader(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.uriString = str;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance with the same context and URI string, so per-run state
        // such as scope is never shared between runs.
        FileSiblingsLoader fileSiblingsLoader = new FileSiblingsLoader(this.context, this.uriString, continuation);
        fileSiblingsLoader.scope = obj;
        return fileSiblingsLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new instance's body, not this one's. Unit.INSTANCE is the initial resume value
        // that throwOnFailure checks.
        return ((FileSiblingsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        Object parsed;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
        try {
            parsed = Uri.parse(this.uriString);
        } catch (Throwable error) {
            // Uri.parse failures become a Result failure and then null, so a bad string yields the
            // single-item list instead of an exception.
            parsed = ResultKt.createFailure(error);
        }
        if (parsed instanceof Failure) {
            parsed = null;
        }
        Uri uri = (Uri) parsed;
        if (uri == null) {
            result = CollectionsKt.listOf(this.uriString);
        } else {
            Regex patternWrapper = MediaUtils.digitPattern;
            String lastPathSegment = uri.getLastPathSegment();
            if (lastPathSegment == null) {
                lastPathSegment = "";
            }
            // Extension test: take the last path segment up to '?', then the part after its last
            // '.', lower-cased with Locale.ROOT so that MP4 and mp4 match the same entry. A null
            // segment becomes empty first.
            String lowerCase = StringUtils.substringAfterLast(StringUtils.substringBefore(lastPathSegment, '?'), '.', "").toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            Object earlyResult = null;
            // A URI without a known video extension goes on only if its authority starts with
            // media or documents, ignoring case. A content URI whose authority begins with media
            // passes without any extension, while a web URI to an .html page stops here.
            if (!MediaUtils.videoExtensions.contains(lowerCase)) {
                String authority = uri.getAuthority();
                if (authority == null || !StringUtils.startsWithIgnoreCase(authority, "media", true)) {
                    String authority1 = uri.getAuthority();
                    if (authority1 == null || !StringUtils.startsWithIgnoreCase(authority1, "documents", true)) {
                        earlyResult = CollectionsKt.listOf(this.uriString);
                    }
                }
            }
            if (earlyResult != null) {
                result = earlyResult;
            } else {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // Both FULL and PARTIAL media permission pass, and only content and file schemes
                // are looked up. Anything else, such as http, returns the single-item list at the
                // end.
                if (ArraysKt.toSet(new MediaPermissionState[]{MediaPermissionState.FULL, MediaPermissionState.PARTIAL}).contains(AppUtils2.mediaPermissionState(context, false)) && (Intrinsics.areEqual(uri.getScheme(), "content") || Intrinsics.areEqual(uri.getScheme(), "file"))) {
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri videoContentUri = MediaUtils.getVideoContentUri();
                    Intrinsics.checkNotNull(contentResolver);
                    String authority2 = uri.getAuthority();
                    String documentId;
                    // Document ids are read only for documents authorities. An exception from
                    // getDocumentId is caught and treated as no id.
                    if (authority2 == null || !StringUtils.startsWithIgnoreCase(authority2, "documents", true)) {
                        documentId = null;
                    } else {
                        Object documentIdResult;
                        try {
                            documentIdResult = DocumentsContract.getDocumentId(uri);
                        } catch (Throwable error) {
                            documentIdResult = ResultKt.createFailure(error);
                        }
                        if (documentIdResult instanceof Failure) {
                            documentIdResult = null;
                        }
                        documentId = (String) documentIdResult;
                    }
                    // The part after ':' is parsed as the row id, with the whole id used as the
                    // fallback. For example, video:1234 gives 1234, and a non-numeric id gives
                    // null.
                    Long mediaId = documentId != null ? StringPrefixKt.parseLongOrNull(StringUtils.substringAfter(documentId, ':', documentId)) : null;
                    if (mediaId == null) {
                        // No numeric document id: try the last path segment instead.
                        String lastPathSegment2 = uri.getLastPathSegment();
                        mediaId = lastPathSegment2 != null ? StringPrefixKt.parseLongOrNull(StringUtils.substringAfterLast(lastPathSegment2, '/', lastPathSegment2)) : null;
                    }
                    // A numeric id is checked against the video collection by _id. When that finds
                    // nothing, the URI itself is queried with no selection.
                    MediaRow currentRow = mediaId != null ? MediaUtils.queryMediaItem(contentResolver, MediaUtils.getVideoContentUri(), "_id=?", new String[]{String.valueOf(mediaId.longValue())}) : null;
                    if (currentRow == null) {
                        currentRow = MediaUtils.queryMediaItem(contentResolver, uri, null, null);
                    }
                    Regex patternWrapper2 = MediaUtils.digitPattern;
                    Object emptyList = CollectionsKt.emptyList();
                    Object rowsResult;
                    try {
                        // Reads every video row with the shared projection. On an exception,
                        // closeFinally closes the cursor and the error is rethrown. A null cursor
                        // counts as no rows.
                        Cursor cursor = contentResolver.query(videoContentUri, MediaUtils.getProjection(), null, null, null);
                        Object builtRows;
                        if (cursor != null) {
                            try {
                                ListBuilder builder = (ListBuilder) jX.t();
                                while (cursor.moveToNext()) {
                                    builder.add(MediaUtils.readMediaItem(cursor, videoContentUri));
                                }
                                builtRows = jX.l(builder);
                            } catch (Throwable error) {
                                CloseableKt.closeFinally(cursor, error);
                                throw error;
                            }
                            cursor.close();
                        } else {
                            builtRows = null;
                        }
                        rowsResult = builtRows == null ? emptyList : builtRows;
                    } catch (Throwable error) {
                        rowsResult = ResultKt.createFailure(error);
                    }
                    // Query failures become an empty list, so a MediaStore error is handled like
                    // no rows and can still reach the directory listing.
                    List rows = (List) (rowsResult instanceof Failure ? emptyList : rowsResult);
                    if (rows.isEmpty()) {
                        // Only file URIs can be listed from disk; a content URI without rows
                        // returns the single-item list.
                        if (Intrinsics.areEqual(uri.getScheme(), "file")) {
                            Regex patternWrapper3 = MediaUtils.digitPattern;
                            Object fileResult;
                            try {
                                String path = uri.getPath();
                                if (path == null) {
                                    // A file URI without a path returns straight away, using
                                    // uri.toString() rather than the input string.
                                    return CollectionsKt.listOf(uri.toString());
                                }
                                fileResult = new File(path);
                            } catch (Throwable error) {
                                fileResult = ResultKt.createFailure(error);
                            }
                            if (fileResult instanceof Failure) {
                                fileResult = null;
                            }
                            File file = (File) fileResult;
                            if (file == null) {
                                result = CollectionsKt.listOf(uri.toString());
                            } else {
                                File parentFile = file.getParentFile();
                                if (parentFile == null) {
                                    result = CollectionsKt.listOf(uri.toString());
                                } else {
                                    Object listedFiles;
                                    try {
                                        // listFiles returns null for a non-directory or on an I/O
                                        // error, and an exception such as SecurityException is
                                        // caught; both cases become an empty array.
                                        listedFiles = parentFile.listFiles();
                                        if (listedFiles == null) {
                                            listedFiles = new File[0];
                                        }
                                    } catch (Throwable error) {
                                        listedFiles = ResultKt.createFailure(error);
                                    }
                                    File[] noFiles = new File[0];
                                    if (listedFiles instanceof Failure) {
                                        listedFiles = noFiles;
                                    }
                                    Object[] entries = (Object[]) listedFiles;
                                    ArrayList videoFiles = new ArrayList();
                                    // Only regular files whose lower-cased extension is in
                                    // videoExtensions are kept; subdirectories and other files are
                                    // skipped.
                                    for (Object entry : entries) {
                                        File candidate = (File) entry;
                                        if (candidate.isFile()) {
                                            String name = candidate.getName();
                                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                            String extension = StringUtils.substringAfterLast(name, '.', "").toLowerCase(Locale.ROOT);
                                            Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
                                            if (MediaUtils.videoExtensions.contains(extension)) {
                                                videoFiles.add(entry);
                                            }
                                        }
                                    }
                                    // Sorted with SortKeyComparator(20), so both the index search
                                    // and the sibling list follow that order.
                                    List sortedFiles = ListsKt.sortedWith(new SortKeyComparator(20), videoFiles);
                                    Iterator it = sortedFiles.iterator();
                                    // Finds the opened file in the sorted list by absolute path,
                                    // leaving -1 when it is absent.
                                    int index = 0;
                                    while (true) {
                                        if (!it.hasNext()) {
                                            index = -1;
                                            break;
                                        }
                                        if (Intrinsics.areEqual(((File) it.next()).getAbsolutePath(), file.getAbsolutePath())) {
                                            break;
                                        }
                                        index++;
                                    }
                                    // Siblings are built only when the file is found and at least
                                    // one other video sits beside it. A folder holding just the
                                    // opened file yields the single-item list.
                                    if (index < 0 || sortedFiles.size() <= 1) {
                                        result = CollectionsKt.listOf(uri.toString());
                                    } else {
                                        ArrayList siblings = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedFiles, 10));
                                        for (File sibling : (List<File>) sortedFiles) {
                                            String name2 = sibling.getName();
                                            Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                                            // Each sibling becomes a SequenceVideo of the file
                                            // name, its file URI string and the folder's absolute
                                            // path.
                                            String string = Uri.fromFile(sibling).toString();
                                            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                                            String absolutePath = parentFile.getAbsolutePath();
                                            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                                            siblings.add(new SequenceVideo(name2, string, absolutePath));
                                        }
                                        ArrayList mutableCopy = ListsKt.mutableCopy(siblings);
                                        String string2 = uri.toString();
                                        Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
                                        String name3 = file.getName();
                                        Intrinsics.checkNotNullExpressionValue(name3, "getName(...)");
                                        String absolutePath2 = parentFile.getAbsolutePath();
                                        Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                                        // The current file is also inserted at index 0 under the
                                        // original URI string, so it leads the list and also keeps
                                        // its sorted place. findSeriesSiblings receives that
                                        // string to locate it.
                                        mutableCopy.add(0, new SequenceVideo(name3, string2, absolutePath2));
                                        result = MediaUtils.findSeriesSiblings(mutableCopy, string2);
                                    }
                                }
                            }
                        } else {
                            result = CollectionsKt.listOf(this.uriString);
                        }
                    } else {
                        // MediaStore rows are ordered with the MediaUtils.cache comparator before
                        // matching.
                        List sortedRows = ListsKt.sortedWith(MediaUtils.cache, rows);
                        String str;
                        // The display name comes from the current row, or else from the last path
                        // segment cut at '?' and taken after its last '/'.
                        if (currentRow != null) {
                            str = currentRow.name;
                        } else {
                            String lastPathSegment3 = uri.getLastPathSegment();
                            String segment = StringUtils.substringBefore(lastPathSegment3 == null ? "" : lastPathSegment3, '?');
                            str = StringUtils.substringAfterLast(segment, '/', segment);
                        }
                        MediaRow matchedRow;
                        // Prefers the row with the same id from the full list over the separately
                        // queried one, and falls back to currentRow when that id is not among
                        // them.
                        if (currentRow != null) {
                            matchedRow = null;
                            Iterator rowIterator = sortedRows.iterator();
                            while (rowIterator.hasNext()) {
                                MediaRow candidateRow = (MediaRow) rowIterator.next();
                                if (candidateRow.id == currentRow.id) {
                                    matchedRow = candidateRow;
                                    break;
                                }
                            }
                            if (matchedRow == null) {
                                matchedRow = currentRow;
                            }
                        } else {
                            matchedRow = null;
                        }
                        // When no row matched, or buildKey gives null, the key is the URI path up
                        // to its last '/'. For example, /storage/Movies/a.mp4 gives
                        // /storage/Movies, and a path without '/' gives an empty key.
                        String key = matchedRow != null ? MediaUtils.buildKey(matchedRow) : null;
                        if (key == null) {
                            Regex patternWrapper4 = MediaUtils.digitPattern;
                            String path2 = uri.getPath();
                            if (path2 == null) {
                                path2 = "";
                            }
                            String folder = "";
                            int slashIndex = StringUtils.lastIndexOfChar(path2, '/');
                            if (slashIndex != -1) {
                                folder = path2.substring(0, slashIndex);
                                Intrinsics.checkNotNullExpressionValue(folder, "substring(...)");
                            }
                            key = folder;
                        }
                        ListBuilder builder2 = (ListBuilder) jX.t();
                        // The current video always comes first, under the original input string
                        // and the chosen key.
                        builder2.add(new SequenceVideo(str, this.uriString, key));
                        ArrayList sameFolderRows = new ArrayList();
                        for (Object rowObject : sortedRows) {
                            MediaRow mediaRow = (MediaRow) rowObject;
                            // Rows sharing the key join the list, except those named like the
                            // current video ignoring case, which keeps the current entry from
                            // appearing twice. A different file with the same name is left out as
                            // well.
                            if (Intrinsics.areEqual(MediaUtils.buildKey(mediaRow), key) && !mediaRow.name.equalsIgnoreCase(str)) {
                                sameFolderRows.add(mediaRow);
                            }
                        }
                        Iterator it2 = sameFolderRows.iterator();
                        while (it2.hasNext()) {
                            MediaRow mediaRow2 = (MediaRow) it2.next();
                            String str2 = mediaRow2.name;
                            String string3 = mediaRow2.uri.toString();
                            Intrinsics.checkNotNullExpressionValue(string3, "toString(...)");
                            String key2 = MediaUtils.buildKey(mediaRow2);
                            builder2.add(new SequenceVideo(str2, string3, key2));
                        }
                        ListBuilder builtList = (ListBuilder) jX.l(builder2);
                        Regex patternWrapper5 = MediaUtils.digitPattern;
                        // findSeriesSiblings gets the whole list and the input string that
                        // identifies the current entry.
                        result = MediaUtils.findSeriesSiblings(builtList, this.uriString);
                    }
                } else {
                    result = CollectionsKt.listOf(this.uriString);
                }
            }
        }
        // Returned as is and never COROUTINE_SUSPENDED, so callers get the list on the first
        // resume.
        return result;
    }
}
