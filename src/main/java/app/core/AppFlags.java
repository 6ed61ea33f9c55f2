package app.core;

/**
 * Process-wide flags read when the player restores the system bars after leaving full screen.
 * Both start at zero, and nothing in the app changes them, so the restore runs at once.
 */
public final class AppFlags {
    /**
     * How the system-bar restore is scheduled: zero runs it at once, any other value posts it to
     * the decor view and retries every 16 ms through TimedRetryRunnable.
     */
    public static int deferMode;

    /**
     * How many window changes are still pending. TimedRetryRunnable waits until this is zero, or at
     * most 1.5 s, before it runs its action.
     */
    public static int pendingCount;

    /**
     * Non-zero while the player treats the display's axes as swapped: the mini window's resize and
     * its refit after a rotation then take the display's height as the screen width and its width
     * as the screen height when they turn the window's place into fractions of the free space.
     * Nothing in the built app sets it, so the display's own axes are used.
     */
    public static int landscape;

    private AppFlags() {
    }
}
