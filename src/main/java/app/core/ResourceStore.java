package app.core;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Resources kept until a cleanup releases them: closeables are released by their type and entries
 * are cleared, then both lists are emptied (DisposableAction case 0).
 */
public final class ResourceStore {
    public final CopyOnWriteArrayList closeables = new CopyOnWriteArrayList();
    public final ArrayList entries = new ArrayList();
}
