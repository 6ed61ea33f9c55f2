package app.core;

public abstract class UnsetIds {
    public static final long NO_VALUE;

    static {
        // Both 32-bit halves set to -1.
        long l = -1;
        // The mask stops the low half from sign-extending; the result is -1L.
        NO_VALUE = l & 0xffffffffL | l << 32;
    }
}
