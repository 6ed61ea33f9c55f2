/*
 * Pairs a name with a byte array; both references are stored exactly as passed.
 */
package app.core;

public final class NamedBytes {
    public final String name;
    public final byte[] data;

    public NamedBytes(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
