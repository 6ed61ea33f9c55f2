package app.core;

/**
 * Defaults of vector icon paths.
 */
public final class VectorDefaults {
    /**
     * The default path fill type, PathFillType.NonZero, as the int the value class wraps (0).
     * Java can't read the library's constant, whose getter the value class mangles.
     */
    public static final int defaultFillType = 0;

    /** The same default fill type, under the name the download sheet's icons read. */
    public static final int fillType = defaultFillType;

    private VectorDefaults() {
    }
}
