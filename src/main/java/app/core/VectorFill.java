package app.core;

/**
 * The fill rule the long-press menu's icon code reads before it draws a path: the library's
 * default for vector paths (non-zero).
 */
public final class VectorFill {
    /** PathFillType.NonZero, as the library's DefaultFillType holds it. */
    public static final int defaultType = VectorDefaults.fillType;

    private VectorFill() {
    }
}
