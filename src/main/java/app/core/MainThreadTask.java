package app.core;

/**
 * Work that CrashShield posts to the main thread; kind picks the branch. Kind 6 runs the recovery
 * after a crash was absorbed. It first clears CrashShield.notified, so a crash absorbed after this
 * point posts a new recovery, while crashes absorbed before it share this one.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;

    public MainThreadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                CrashShield.notified = false;
                CrashShield.recover();
                break;
            default:
                break;
        }
    }
}
