package app.core;

/**
 * The shared step of generated hashCode methods for a string field that may be null.
 */
public final class TextStyleKey {
    private TextStyleKey() {
    }

    /**
     * Returns (hash + h) * factor, where h is the value's hash code, or 0 for a null value.
     */
    public static int hashCombine(int hash, String value, int factor) {
        return (hash + (value != null ? value.hashCode() : 0)) * factor;
    }
}
