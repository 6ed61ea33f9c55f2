package app.core;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Look-ups of downloaded files in MediaStore (Android 10 and above).
 */
public final class DownloadQueries {
    private DownloadQueries() {
    }

    /**
     * Every file in MediaStore's Downloads collection whose display name equals the given name, as
     * ObjectPairs of its media id (Long) and its size in bytes (Long). The name is passed as a query
     * parameter. No match, or no cursor from the resolver, gives an empty list.
     */
    public static List findByName(Context context, String fileName) {
        ArrayList matches = new ArrayList();
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, projection,
                MediaStore.MediaColumns.DISPLAY_NAME + " = ?", new String[]{fileName}, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    matches.add(new ObjectPair(cursor.getLong(0), cursor.getLong(1)));
                }
            }
        }
        return matches;
    }
}
