package app.core;

/**
 * What the downloads page knows about the engine task behind one download record, keyed there by
 * the record's URL: the status text shown when no live task says more, the glyph of the row's
 * badge, the content URI the file was saved to (null while unknown), whether the task is running
 * or paused, and its progress in bytes (0 while unknown). A record with no task gets the
 * placeholder entry 记录里没有系统任务 with the badge ✓.
 */
public final class ConfigItem {
    public final String status;
    public final String badge;
    public final String savedUri;
    public final boolean running;
    public final boolean paused;
    public final long downloadedBytes;
    public final long totalBytes;

    public ConfigItem(String status, String badge, String savedUri, boolean running, boolean paused, long downloadedBytes, long totalBytes) {
        this.status = status;
        this.badge = badge;
        this.savedUri = savedUri;
        this.running = running;
        this.paused = paused;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    /**
     * The form with a default mask, as Kotlin callers with default arguments reach it: bit 5 and
     * bit 6 set leave the downloaded and total byte counts at 0.
     */
    public ConfigItem(String status, String badge, String savedUri, boolean running, boolean paused, long downloadedBytes, long totalBytes, int mask) {
        this(status, badge, savedUri, running, paused, (mask & 32) != 0 ? 0L : downloadedBytes, (mask & 64) != 0 ? 0L : totalBytes);
    }
}
