package app.core;

/**
 * One thread waiting for a future, on the future's stack of waiters: the waiting thread and the
 * waiter pushed before it.
 */
public final class QueueNode {
    /** The waiting thread; null once it no longer waits. */
    public volatile Thread thread;
    /** The next waiter down the stack. */
    public volatile QueueNode next;
}
