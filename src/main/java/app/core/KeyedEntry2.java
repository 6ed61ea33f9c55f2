/*
 * EntryBase subclass that holds a source, a string key and a value, all set once in the
 * constructor.
 */
package app.core;

public final class KeyedEntry2 extends EntryBase {

    public final EntrySource source;
    public final String key;
    public final EntryValue value;

    public KeyedEntry2(EntrySource source, String key, EntryValue value) {
        super();
        this.source = source;
        this.key = key;
        this.value = value;
    }
}
