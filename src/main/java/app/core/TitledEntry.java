package app.core;

/**
 * The media under a long press in the page, as the long-press menu (LongPressMenuContent) shows it.
 * The image address feeds the "save image" item, the video address the play items, and the
 * position is where playback of that video starts. Blank addresses hide their menu items.
 */
public final class TitledEntry {
    public final String imageUrl;
    public final String videoUrl;
    public final long position;

    /**
     * Stores the image address, the video address and the start position as given.
     */
    public TitledEntry(String imageUrl, String videoUrl, long position) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.position = position;
    }
}
