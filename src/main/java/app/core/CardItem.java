package app.core;

/**
 * One row of the downloads page as the row actions see it. The id is the LocalStore download
 * record id, which renaming and deleting the record use. The name is the file name in the
 * downloads folder, size its length in bytes (zero or less when unknown), and type the file type
 * handed to BrowserUtils.mimeTypeOf when the file is opened. The key is the key the download
 * engine and the page's multi-selection know the row by, and paused tells whether the running
 * download is paused.
 */
public final class CardItem {
    public final String id;
    public final String key;
    public final String name;
    public final long size;
    public final String type;
    public final boolean paused;

    public CardItem(String id, String key, String name, long size, String type, boolean paused) {
        this.id = id;
        this.key = key;
        this.name = name;
        this.size = size;
        this.type = type;
        this.paused = paused;
    }
}
