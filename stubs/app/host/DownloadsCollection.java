package app.host;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's Downloads collection of MediaStore (content://media/external/downloads),
 * which Robolectric lacks; VideoLibraryProvider answers the "media" authority and hands it the
 * downloads URIs. A row keeps the values it was inserted with (the relative path with its trailing
 * slash, as the device stores it) and a file of its own, which the row's URI opens for reading or
 * writing and whose length the SIZE column reports. Selections are `column = ?` terms joined with
 * AND; a URI ending in an id names that one row. The rows last as long as the provider that holds
 * them, a new install starting empty.
 */
public final class DownloadsCollection {
    /** One item of the collection: its id, its column values and its file. */
    public static final class Row {
        public final long id;
        public final Map<String, Object> values;
        public final File file;

        Row(long id, Map<String, Object> values, File file) {
            this.id = id;
            this.values = values;
            this.file = file;
        }
    }

    private static final List<Row> ROWS = Collections.synchronizedList(new ArrayList<>());
    private static long nextId = 1L;
    private static File dir;

    private DownloadsCollection() {
    }

    /** Empties the collection, as on a device the app is newly installed on. */
    static synchronized void clear() {
        ROWS.clear();
        nextId = 1L;
        dir = null;
    }

    /** Every row, oldest first. */
    public static List<Row> rows() {
        synchronized (ROWS) {
            return new ArrayList<>(ROWS);
        }
    }

    /** The published file (no longer pending) of that display name, as another app would read it. */
    public static File saved(String name) {
        for (Row row : rows()) {
            if (name.equals(row.values.get(MediaStore.MediaColumns.DISPLAY_NAME))
                    && Integer.valueOf(0).equals(row.values.get(MediaStore.MediaColumns.IS_PENDING))) {
                return row.file;
            }
        }
        return null;
    }

    static synchronized Uri insert(ContentValues values) {
        try {
            if (dir == null) dir = Files.createTempDirectory("downloads").toFile();
            long id = nextId++;
            Map<String, Object> map = new HashMap<>();
            for (String key : values.keySet()) map.put(key, values.get(key));
            Object path = map.get(MediaStore.MediaColumns.RELATIVE_PATH);
            if (path != null) map.put(MediaStore.MediaColumns.RELATIVE_PATH, path.toString().replaceAll("/+$", "") + "/");
            File file = new File(dir, Long.toString(id));
            file.createNewFile();
            ROWS.add(new Row(id, map, file));
            return ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Cursor query(Uri uri, String[] projection, String selection, String[] args) {
        String[] columns = projection != null ? projection : new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Row row : matching(uri, selection, args)) {
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                if (MediaStore.MediaColumns._ID.equals(columns[c])) {
                    values[c] = row.id;
                } else if (MediaStore.MediaColumns.SIZE.equals(columns[c])) {
                    values[c] = row.file.length();
                } else {
                    values[c] = row.values.get(columns[c]);
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    static int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<Row> rows = matching(uri, selection, args);
        for (Row row : rows) {
            for (String key : values.keySet()) row.values.put(key, values.get(key));
        }
        return rows.size();
    }

    static int delete(Uri uri, String selection, String[] args) {
        List<Row> rows = matching(uri, selection, args);
        for (Row row : rows) row.file.delete();
        ROWS.removeAll(rows);
        return rows.size();
    }

    static String getType(Uri uri) {
        List<Row> rows = isItem(uri) ? matching(uri, null, null) : Collections.emptyList();
        return rows.isEmpty() ? null : (String) rows.get(0).values.get(MediaStore.MediaColumns.MIME_TYPE);
    }

    /** Opens an item's file in the mode asked ("r", "w", "wa", "rw", "rwt"). */
    static ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<Row> rows = isItem(uri) ? matching(uri, null, null) : Collections.emptyList();
        if (rows.isEmpty()) throw new FileNotFoundException("No download at " + uri);
        return ParcelFileDescriptor.open(rows.get(0).file, ParcelFileDescriptor.parseMode(mode));
    }

    private static boolean isItem(Uri uri) {
        return uri.getPathSegments().size() > 2;
    }

    private static List<Row> matching(Uri uri, String selection, String[] args) {
        List<Row> out = new ArrayList<>();
        long id = isItem(uri) ? ContentUris.parseId(uri) : -1L;
        String[] terms = selection == null || selection.isEmpty() ? new String[0] : selection.split("(?i)\\s+AND\\s+");
        for (Row row : rows()) {
            if (id != -1L && row.id != id) continue;
            boolean all = true;
            for (int i = 0; i < terms.length && all; i++) {
                Object value = row.values.get(terms[i].substring(0, terms[i].indexOf('=')).trim());
                all = value != null && value.toString().equals(args[i]);
            }
            if (all) out.add(row);
        }
        return out;
    }
}
