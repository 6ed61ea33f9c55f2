package app.core;

/**
 * The bookmarks page (收藏), opened from the settings row; the host draws it with the current page's
 * address and title. It is stateless, so the one shared INSTANCE serves every use.
 */
public final class BookmarksPage2 extends BackEntry {
    public static final BookmarksPage2 INSTANCE = new BookmarksPage2();
}
