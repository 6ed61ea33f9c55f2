package app.core;
import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;

public abstract class EventLoopHolder {
    /**
     * Each thread keeps its own loop; this holder never clears it.
     */
    public static final ThreadLocal currentLoop = new ThreadLocal();

    // Returns the event loop of the current thread, creating it on first use.
    public static EventLoop getEventLoop() {
        ThreadLocal threadLocal = currentLoop;
        EventLoop eventLoop = (EventLoop) threadLocal.get();
        if (eventLoop != null) {
            return eventLoop;
        }
        // The new loop is bound to the calling thread and stored so later calls on it reuse it.
        BlockingEventLoop newLoop = new BlockingEventLoop(Thread.currentThread());
        threadLocal.set(newLoop);
        return newLoop;
    }
}
