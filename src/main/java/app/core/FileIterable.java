/*
 * Pairs a root directory with a filter and a parser as an item sequence. Each call to iterator
 * builds a new FileTreeIterator over this object, which supplies the root, filter and parser.
 */
package app.core;

import java.io.File;
import java.util.Iterator;

public final class FileIterable implements ItemSequence {
    public final File root;

    public final FileWalkFilter filter;

    public final FileWalkParser parser;

    public FileIterable(File root, FileWalkFilter filter, FileWalkParser parser) {
        this.root = root;
        this.filter = filter;
        this.parser = parser;
    }

    @Override
    public final Iterator iterator() {
        return new FileTreeIterator(this);
    }
}
