package app.core;

import java.io.File;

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
}
