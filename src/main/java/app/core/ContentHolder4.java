package app.core;

/**
 * Immutable holder for one three-argument content function.
 */
public final class ContentHolder4 {
    public static final int $stable = 0;
    private final ComposeFunction3 content;

    public ContentHolder4(ComposeFunction3 content) {
        this.content = content;
    }

    public final ComposeFunction3 getContent() {
        return this.content;
    }
}
