/*
 * FileStore subclass that only forwards its two files and string to the superclass.
 */
package app.core;

import java.io.File;

public final class BundleFileStore extends FileStore {
    public BundleFileStore(File file, File file2, String str) {
        super(file, file2, str);
    }
}
