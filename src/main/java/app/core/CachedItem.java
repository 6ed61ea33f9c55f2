/*
 * Mutable holder pairing a key with its main-axis size, printed by toString; CACHE is a shared
 * VerticalAlignment built with the argument 26.
 */
package app.core;

public final class CachedItem {

    public Object key;
    public int mainAxisSize;
    public static final VerticalAlignment CACHE = new VerticalAlignment(26);

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CachedItem(key=");
        builder.append(this.key);
        builder.append(", mainAxisSize=");
        builder.append(this.mainAxisSize);
        builder.append(')');
        return builder.toString();
    }
}
