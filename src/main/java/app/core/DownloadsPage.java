package app.core;

/**
 * The downloads page (下载), opened from the settings row. It is stateless, so the one shared
 * INSTANCE serves every use.
 */
public final class DownloadsPage extends BackEntry {
    public static final DownloadsPage INSTANCE = new DownloadsPage();
}
