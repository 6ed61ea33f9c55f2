/*
 * A timed task that can sit in a LongValueState heap, ordered by nanoTime and removable through
 * dispose. The _heap field holds either the queue the task was put in or the BuildersKt.CLOSED
 * marker. Once it holds CLOSED, scheduleTask refuses the task, setHeap throws and dispose does
 * nothing. scheduleTask takes the task's monitor before the queue's.
 */
package app.core;
import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class DelayedTask2 implements Runnable, Comparable, DisposableHandle {
    private volatile Object _heap;
    public long nanoTime;
    public int index;

    public DelayedTask2(long nanoTime) {
        this.nanoTime = nanoTime;
        this.index = -1;
    }

    public final HeapNode getHeap() {
        Object heap = this._heap;
        if (heap instanceof HeapNode) {
            return (HeapNode) heap;
        }
        return null;
    }

    // Returns 0 when scheduled, 1 when the owner no longer accepts tasks, 2 when this task is disposed.
    public final int scheduleTask(long now, LongValueState queue, ControlBlock controlBlock) {
        synchronized (this) {
            if (this._heap == BuildersKt.CLOSED) {
                return 2;
            }
            synchronized (queue) {
                DelayedTask2[] items = queue.items;
                DelayedTask2 first = items != null ? items[0] : null;
                AtomicReferenceFieldUpdater updater = ControlBlock.UPDATER;
                if (ControlBlock.COUNTER.get(controlBlock) != 0) {
                    return 1;
                }
                if (first == null) {
                    // The queue's value acts as a time floor; an empty queue resets it to now.
                    queue.value = now;
                } else {
                    long firstTime = first.nanoTime;
                    // now becomes the earlier of now and the head's time, and the floor only moves
                    // forward. Example: floor 100, head at 90 and now 120 give now 90, so the
                    // floor stays 100.
                    if (firstTime - now < 0) {
                        now = firstTime;
                    }
                    if (now - queue.value > 0) {
                        queue.value = now;
                    }
                }
                long time = this.nanoTime;
                long minTime = queue.value;
                // A task due before the floor is raised to it, so with floor 100 a task at 95 is
                // stored as 100.
                if (time - minTime < 0) {
                    this.nanoTime = minTime;
                }
                queue.add(this);
                return 0;
            }
        }
    }

    @Override
    public final int compareTo(Object other) {
        DelayedTask2 otherTask = (DelayedTask2) other;
        // Comparing the sign of the difference keeps the order right when nanoTime wraps past
        // Long.MAX_VALUE, as long as the two times are less than 2^63 apart.
        long diff = this.nanoTime - otherTask.nanoTime;
        if (diff > 0) {
            return 1;
        }
        return diff < 0 ? -1 : 0;
    }

    public final void setHeap(LongValueState queue) {
        if (this._heap == BuildersKt.CLOSED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this._heap = queue;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            Object heap = this._heap;
            Symbol closed = BuildersKt.CLOSED;
            // A second dispose returns here, so disposing twice has no further effect.
            if (heap == closed) {
                return;
            }
            HeapNode queue = heap instanceof LongValueState ? (LongValueState) heap : null;
            if (queue != null) {
                queue.remove(this);
            }
            this._heap = closed;
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + ']';
    }
}
