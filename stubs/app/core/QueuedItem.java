// Stand-in for an unidentified library-internal class that CodecTypeFilter copies (its Consumer body); only the members the copy uses.
package app.core;

/**
 * The item CodecTypeFilter's consumer body receives; the copy only checks that its payload is not
 * null. Nothing in the app builds one.
 */
public final class QueuedItem {
    public final Object payload;

    private QueuedItem(Object payload) {
        this.payload = payload;
    }
}
