package app.core;

/**
 * What the user long-pressed in the page, handed to the WebView host's onLongPress handler: a link,
 * an e-mail address, an image or a video (with its playback position in milliseconds), and whether
 * the press was on a link. The long-press menu (LongPressMenuContent) offers its items from these
 * fields, and its save-image action (UiActionTask kind 9) reads the image address.
 *
 * The first constructor argument is a mask of the values that take their defaults instead of the
 * passed ones: bit 0 link, bit 1 email, bit 2 image, bit 3 isLink, bit 4 video, bit 5 positionMs. A
 * defaulted text is the empty string, a defaulted flag is false and a defaulted position is 0.
 */
public final class HitEvent {
    public final String link;
    public final String email;
    public final String imageUrl;
    public final boolean isLink;
    public final String videoUrl;
    public final long position;

    public HitEvent(int defaults, long positionMs, String link, String email, String image, String video, boolean isLink) {
        this.link = (defaults & 1) != 0 || link == null ? "" : link;
        this.email = (defaults & 2) != 0 || email == null ? "" : email;
        this.imageUrl = (defaults & 4) != 0 || image == null ? "" : image;
        this.isLink = (defaults & 8) != 0 ? false : isLink;
        this.videoUrl = (defaults & 16) != 0 || video == null ? "" : video;
        this.position = (defaults & 32) != 0 ? 0L : positionMs;
    }

    @Override
    public final String toString() {
        return "HitEvent(link=" + this.link + ", email=" + this.email + ", imageUrl=" + this.imageUrl + ", isLink=" + this.isLink
                + ", videoUrl=" + this.videoUrl + ", position=" + this.position + ")";
    }
}
