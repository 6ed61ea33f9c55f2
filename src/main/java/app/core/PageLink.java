package app.core;

/**
 * A link found on a web page, opened by its address.
 */
public final class PageLink {
    public final String url;

    public PageLink(String url) {
        this.url = url;
    }
}
