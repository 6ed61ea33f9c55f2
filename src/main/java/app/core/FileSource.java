/*
 * Holds a file and leaves resolving it to subclasses.
 */
package app.core;

import java.io.File;

public abstract class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }

    public abstract File resolveFile();
}
