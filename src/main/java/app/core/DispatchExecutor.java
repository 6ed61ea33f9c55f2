package app.core;

import com.lannoro.ui.AppLock;

import java.util.concurrent.Executor;
import androidx.arch.core.executor.ArchTaskExecutor;

/**
 * Executor whose target depends on the mode: 0 hands the task to AppLock,
 * 1 to the shared executor, 2 drops it, any other value runs it inline.
 */
public final class DispatchExecutor implements Executor {
    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    private final void ignore(Runnable runnable) {}

    @Override
    public final void execute(Runnable command) {
            // Mode 0 and 1 hand off and return at once; the default runs the command on the
            // caller's thread before execute returns.
            switch (mode) {
            case 0:
                AppLock.runDirect(command);
                return;
            case 1:
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                return;
            // Mode 2 discards the command; it never runs.
            case 2:
                break;
            default:
                command.run();
                break;
            }
    }

}
