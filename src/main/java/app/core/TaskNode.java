/*
 * Singly linked list node that pairs a runnable with its executor; EMPTY has both set to null.
 */
package app.core;

import java.util.concurrent.Executor;

public final class TaskNode {

    public static final TaskNode EMPTY = new TaskNode(null, null);

    public final Runnable task;
    public final Executor executor;
    /**
     * Link to the following node; it is mutable so nodes can be chained after they are created.
     */
    public TaskNode next;

    public TaskNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
