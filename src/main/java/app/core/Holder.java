package app.core;

/**
 * The state of a future that CasUpdater changes: its listener list, its result value and the
 * stack of threads waiting for it. Null fields mean no listeners yet, no result yet and no
 * waiters. The fields are volatile, so a change made under the holder's monitor is seen by readers
 * that do not take it.
 */
public final class Holder {
    /** The head of the listener list. */
    public volatile TaskNode tasks;
    /** The result, once one is set. */
    public volatile Object value;
    /** The head of the waiter stack. */
    public volatile QueueNode waiters;
}
