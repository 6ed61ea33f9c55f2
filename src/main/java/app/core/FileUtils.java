package app.core;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * File helpers called from Java.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Writes text to file in UTF-8, replacing what it held. */
    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    /** Deletes file, or a folder with everything in it; returns false if something stayed. */
    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /**
     * Moves source to target, replacing a file already there. A rename is tried first; when it
     * fails (for example across storage volumes) the bytes are copied and the source is deleted.
     * A failed copy throws IOException.
     */
    public static void moveFile(File source, File target) throws IOException {
        if (source.renameTo(target)) {
            return;
        }
        FilesKt.copyTo(source, target, true, 65536);
        source.delete();
    }
}
