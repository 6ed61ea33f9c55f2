/*
 * Immutable holder; its only derived values are the address, read from the handle through
 * tH.getGroup, and the joined key.
 */
package app.core;

import app.core.lO;
import app.core.tH;

// Snapshot of a group: its key, object key, slot handle, node count and index.
public final class KeyInfo {
    private final int key;
    private final Object objectKey;
    private final long handle;
    private final int nodes;
    private final int index;

    public KeyInfo(int key, Object objectKey, long handle, int nodes, int index) {
        this.key = key;
        this.objectKey = objectKey;
        this.handle = handle;
        this.nodes = nodes;
        this.index = index;
    }

    /**
     * Not stored; it is recomputed from handle on each call.
     */
    public int getAddress() {
        return tH.getGroup(this.handle);
    }

    public long getHandle() {
        return handle;
    }

    public int getIndex() {
        return index;
    }

    public Object getJoinedKey() {
        // With an object key, the result is an lO of key and objectKey. Without one it is the
        // boxed int, so key 7 alone gives Integer 7.
        return objectKey != null ? new lO(key, objectKey) : (Integer) key;
    }

    public int getKey() {
        return key;
    }

    public int getNodes() {
        return nodes;
    }

    public Object getObjectKey() {
        return objectKey;
    }
}
