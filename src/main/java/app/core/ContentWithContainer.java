/*
 * Immutable pair of content slots, one for the content and one for its container, each read back
 * through its own getter.
 */
package app.core;

public final class ContentWithContainer {
    private final ContentSlot content;
    private final ContentSlot container;

    public ContentWithContainer(ContentSlot content, ContentSlot container) {
        this.content = content;
        this.container = container;
    }

    public final ContentSlot getContainer() {
        return this.container;
    }

    public final ContentSlot getContent() {
        return this.content;
    }
}
