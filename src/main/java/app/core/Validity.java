package app.core;

/**
 * Something that can stop being valid, such as an AddressHolder whose address was set to -1.
 */
public interface Validity {
    /** Returns true while the value may still be used. */
    boolean getValid();
}
