package app.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's media library (MediaStore's video collection), which Robolectric
 * lacks: the provider of the "media" authority answers queries of content://media/external/video/media
 * with one row per video file found under a folder, as the device's media scanner would list them.
 * The folder is the system property {@code lannoro.videos.dir} when set, else the device's shared
 * storage (Environment.getExternalStorageDirectory()). A file is a video when its extension's MIME
 * type is video/*. The rows carry _id (the file's place in path order, from 1), _display_name,
 * _size, date_added and date_modified (both the file's modification time in seconds), mime_type,
 * bucket_id and bucket_display_name (the file's folder) and relative_path (the folder under the
 * root, with a trailing slash); the duration, which the device reads by decoding the file, is
 * unknown here and null. The same provider keeps the device's Downloads collection
 * (content://media/external/downloads, DownloadsCollection), since one provider answers the
 * authority. Start.launch installs it when the program starts (the start command and the tests).
 */
public final class VideoLibraryProvider extends ContentProvider {
    /** The system property naming the folder whose videos the library lists. */
    public static final String FOLDER_PROPERTY = "lannoro.videos.dir";

    @Override
    public boolean onCreate() {
        DownloadsCollection.clear();
        return true;
    }

    /** The folder the library lists. */
    public static File root() {
        String dir = System.getProperty(FOLDER_PROPERTY);
        return dir != null && !dir.isEmpty() ? new File(dir) : Environment.getExternalStorageDirectory();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (isDownloads(uri)) return DownloadsCollection.query(uri, projection, selection, selectionArgs);
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3 || !"video".equals(segments.get(1)) || !"media".equals(segments.get(2))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String[] columns = projection != null ? projection
                : new String[] {"_id", "_display_name", "_size", "date_added", "date_modified", "mime_type"};
        MatrixCursor cursor = new MatrixCursor(columns);
        File root = root();
        List<File> videos = new ArrayList<>();
        collect(root, videos);
        videos.sort(Comparator.comparing(File::getPath));
        // A URI ending in an id asks for that one row.
        long only = segments.size() > 3 ? Long.parseLong(segments.get(3)) : -1L;
        // So does the selection "_id=?" with the id as its argument.
        if ("_id=?".equals(selection) && selectionArgs != null && selectionArgs.length == 1) {
            only = Long.parseLong(selectionArgs[0]);
        }
        for (int i = 0; i < videos.size(); i++) {
            long id = i + 1;
            if (only != -1L && only != id) continue;
            File file = videos.get(i);
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                row[c] = value(columns[c], id, file, root);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object value(String column, long id, File file, File root) {
        File folder = file.getParentFile();
        long seconds = file.lastModified() / 1000L;
        switch (column) {
            case MediaStore.MediaColumns._ID:
                return id;
            case MediaStore.MediaColumns.DISPLAY_NAME:
                return file.getName();
            case MediaStore.MediaColumns.SIZE:
                return file.length();
            case MediaStore.MediaColumns.DATE_ADDED:
            case MediaStore.MediaColumns.DATE_MODIFIED:
                return seconds;
            case MediaStore.MediaColumns.MIME_TYPE:
                return mimeType(file);
            case MediaStore.MediaColumns.BUCKET_ID:
                // The media library's bucket id is the hash of the folder's lower-case path.
                return String.valueOf(folder.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
            case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME:
                return folder.getName();
            case MediaStore.MediaColumns.RELATIVE_PATH: {
                String rootPath = root.getAbsolutePath();
                String folderPath = folder.getAbsolutePath();
                String relative = folderPath.length() > rootPath.length() ? folderPath.substring(rootPath.length() + 1) : "";
                return relative.isEmpty() ? "" : relative + "/";
            }
            default:
                return null;
        }
    }

    private static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                String type = mimeType(child);
                if (type != null && type.startsWith("video/")) out.add(child);
            }
        }
    }

    /**
     * Opens the video that content://media/external/video/media/&lt;id&gt; names, for reading, as the
     * device's library hands a player the file.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (isDownloads(uri)) return DownloadsCollection.openFile(uri, mode);
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 4 || !"video".equals(segments.get(1)) || !"media".equals(segments.get(2))) {
            throw new FileNotFoundException("No video at " + uri);
        }
        List<File> videos = new ArrayList<>();
        collect(root(), videos);
        videos.sort(Comparator.comparing(File::getPath));
        long id = Long.parseLong(segments.get(3));
        if (id < 1 || id > videos.size()) {
            throw new FileNotFoundException("No video at " + uri);
        }
        return ParcelFileDescriptor.open(videos.get((int) id - 1), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return isDownloads(uri) ? DownloadsCollection.getType(uri) : null;
    }

    /** Whether the URI names the Downloads collection or one of its items. */
    private static boolean isDownloads(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 1 && "downloads".equals(segments.get(1));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (isDownloads(uri)) return DownloadsCollection.insert(values);
        throw new UnsupportedOperationException("The media library stand-in only lists videos");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (isDownloads(uri)) return DownloadsCollection.delete(uri, selection, selectionArgs);
        throw new UnsupportedOperationException("The media library stand-in only lists videos");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (isDownloads(uri)) return DownloadsCollection.update(uri, values, selection, selectionArgs);
        throw new UnsupportedOperationException("The media library stand-in only lists videos");
    }
}
