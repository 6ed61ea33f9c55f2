package app.core;

/**
 * Sizes of the context menu's separator, in dp, the same as the library's context menu spec.
 */
public final class MenuDimens {
    /** The space above and below the separator line: 8 dp. */
    public static final float dividerPadding = 8.0f;

    /** The thickness of the separator line: 1 dp. */
    public static final float dividerHeight = 1.0f;

    private MenuDimens() {
    }
}
