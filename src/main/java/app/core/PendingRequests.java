/*
 * Keeps a queue of BoundsRequest entries, each holding a CancellableContinuation, and ends them in
 * one of two ways. resumeAll resumes every queued continuation with Unit and then clears the queue
 * itself. cancelAll cancels every continuation with the given cause but does not clear the queue;
 * it requires the queue to be empty afterwards and otherwise reports an illegal state.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import androidx.compose.runtime.collection.MutableVector;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class PendingRequests {
    /**
     * Starts with room for 16 requests and a size of zero.
     */
    public final MutableVector requests = new MutableVector(new BoundsRequest[16], 0);

    public final void cancelAll(CancellationException cause) {
        MutableVector pending = this.requests;
        // The continuations are copied out before any is cancelled, because the emptiness check
        // below expects the vector to shrink during cancellation, and walking the live vector
        // while it shrinks would skip or misread entries.
        CancellableContinuation[] list = new CancellableContinuation[pending.getSize()];
        int index = 0;
        int size = list.length;
        while (index < size) {
            list[index] = ((BoundsRequest) this.requests.content[index]).continuation;
            index++;
        }
        int cancelIndex = 0;
        while (cancelIndex < list.length) {
            list[cancelIndex].cancel(cause);
            cancelIndex++;
        }
        if (this.requests.getSize() != 0) {
            Preconditions.throwIllegalState("uncancelled requests present");
        }
    }

    public final void resumeAll() {
        MutableVector pending = this.requests;
        // until(0, size) covers 0..size-1; for an empty queue first is 0 and last is -1, so the
        // loop body never runs.
        IntRange range = RangesKt.until(0, pending.getSize());
        int index = range.getFirst();
        int end = range.getLast();
        if (index <= end) {
            while (true) {
                ((BoundsRequest) pending.content[index]).continuation.resumeWith(Unit.INSTANCE);
                if (index == end) {
                    break;
                }
                index++;
            }
        }
        // Cleared only after every continuation has been resumed.
        this.requests.clear();
    }
}
