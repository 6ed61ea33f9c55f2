/*
 * Gives lock-based atomic updates for a Holder's tasks, value and waiters fields, and plain writes
 * for QueueNode links. Each compare-and-set holds the holder's monitor while it compares and
 * writes, so two updates on one holder never interleave.
 */
package app.core;

public final class CasUpdater extends FutureAtomicHelper<Holder, QueueNode, TaskNode> {
    /**
     * These link and thread writes take no lock, so callers must order them before a
     * compare-and-set makes the node visible.
     */
    @Override public final void setNextWaiter(QueueNode queueNode, QueueNode queueNode2) {
        queueNode.next = queueNode2;

    }

    @Override public final void setThread(QueueNode queueNode, Thread thread) {
        queueNode.thread = thread;

    }

    @Override
    public final boolean compareAndSetOwner(Holder holder, TaskNode taskNode, TaskNode taskNode2) {
        synchronized (holder) {
            // The comparison is by reference, so an equal but distinct object fails the swap and
            // leaves the field unchanged.
            if (holder.tasks != taskNode) {
                return false;
            }
            holder.tasks = taskNode2;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(Holder holder, Object obj, Object obj2) {
        synchronized (holder) {
            if (holder.value != obj) {
                return false;
            }
            holder.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetWaiter(Holder holder, QueueNode queueNode, QueueNode queueNode2) {
        synchronized (holder) {
            if (holder.waiters != queueNode) {
                return false;
            }
            holder.waiters = queueNode2;
            return true;
        }
    }
}
