/*
 * Iterates over a kotlinx BufferedChannel with a two-step protocol. hasNext2 claims cells from the
 * channel's receive counter until it gets an element, finds the channel closed, or has to suspend,
 * and stores the outcome in result. next then hands that outcome out and resets result to the
 * EMPTY marker. While a receive is suspended, the pending continuation sits in the continuation
 * field and this object is passed to the channel as the waiter, so onCancellation can attach
 * cancel handlers to it. Calls must alternate: next without a preceding hasNext2 throws.
 */
package app.core;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.ChannelKt;
import kotlin.ResultKt;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelIteratorImpl implements ProgressObserver {
    /**
     * Pending receiver while hasNext2 is suspended. It is set before this object is registered as
     * a waiter and cleared once a value or closure is delivered; otherwise it is null.
     */
    public CancellableContinuationImpl continuation;
    public final BufferedChannel channel;
    /**
     * Holds EMPTY when nothing is buffered, CLOSED after the channel was found closed, or the
     * element fetched by the last hasNext2.
     */
    public Object result;

    public ChannelIteratorImpl(BufferedChannel bufferedChannel) {
        this.channel = bufferedChannel;
        this.result = ChannelKt.EMPTY;
    }

    public final Object next() {
        Object current = this.result;
        Symbol empty = ChannelKt.EMPTY;
        if (current == empty) {
            throw new IllegalStateException("`hasNext()` has not been invoked");
        }
        // Reset before returning or throwing, so the next call to next has to go through hasNext2
        // again.
        this.result = empty;
        // A CLOSED marker means the channel ended, and the channel's receive exception is rethrown
        // unchecked.
        if (current == ChannelKt.CLOSED) {
            Throwable receiveException = this.channel.getReceiveException();
            int i = StackTraceRecovery.ENABLED;
            throw sneakyThrow(receiveException);
        }
        return current;
    }

    // Receives the next element into result, suspending when no element is available yet.
    public final Object hasNext2(ContinuationImpl2 continuationImpl2) {
        Object current = this.result;
        Symbol empty = ChannelKt.EMPTY;
        boolean hasElement = true;
        // An element stored by an earlier call is kept and reported as true without touching the
        // channel; only EMPTY or CLOSED starts a new receive.
        if (current == empty || current == ChannelKt.CLOSED) {
            AtomicReferenceFieldUpdater updater = BufferedChannel.receiveSegment;
            BufferedChannel bufferedChannel = this.channel;
            Segment segment = (Segment) updater.get(bufferedChannel);
            while (true) {
                // If the channel closed with a cause, that cause is rethrown; if it closed
                // normally, CLOSED is stored and false is returned.
                if (bufferedChannel.isClosedForReceive()) {
                    this.result = ChannelKt.CLOSED;
                    Throwable closeCause = bufferedChannel.getCloseCause();
                    if (closeCause != null) {
                        int i = StackTraceRecovery.ENABLED;
                        throw sneakyThrow(closeCause);
                    }
                    hasElement = false;
                    break;
                }
                // Each attempt claims a fresh cell number; with a segment size of 32, counter 70
                // lands in segment 2 at index 6.
                long counter = BufferedChannel.receiversCounter.getAndIncrement(bufferedChannel);
                long segmentSize = ChannelKt.SEGMENT_SIZE;
                long id = counter / segmentSize;
                int index = (int) (counter % segmentSize);
                Segment cellSegment;
                if (segment.id != id) {
                    cellSegment = bufferedChannel.findSegmentReceive(id, segment);
                    if (cellSegment == null) {
                        // No segment could be found for this id, so the loop claims another cell
                        // number and keeps the old segment as its starting point.
                        continue;
                    }
                } else {
                    cellSegment = segment;
                }
                // The first attempt passes no waiter, so the cell can answer with an element,
                // FAILED or SUSPEND_NO_WAITER, but not SUSPEND.
                Object cellResult = bufferedChannel.updateCellReceive(cellSegment, index, counter, null);
                Symbol suspend = ChannelKt.SUSPEND;
                if (cellResult == suspend) {
                    throw new IllegalStateException("unreachable");
                }
                Symbol failed = ChannelKt.FAILED;
                if (cellResult == failed) {
                    // A failed cell below the senders counter is cleaned from its segment before
                    // the loop moves on to the next claimed cell.
                    if (counter < bufferedChannel.getSendersCounter()) {
                        cellSegment.cleanup();
                    }
                    segment = cellSegment;
                    continue;
                }
                if (cellResult == ChannelKt.SUSPEND_NO_WAITER) {
                    BufferedChannel waitingChannel = this.channel;
                    // From here the receive must wait: the caller's continuation is intercepted
                    // and turned into a cancellable one that can be resumed later.
                    CancellableContinuationImpl cancellable = CancellableContinuationKt.getOrCreateCancellableContinuation(IntrinsicsKt.intercepted(continuationImpl2));
                    suspension:
                    {
                        try {
                            // Stored before the cell is retried with this object as waiter, so
                            // that onCancellation, called below on SUSPEND, finds a continuation
                            // to attach the handler to.
                            this.continuation = cancellable;
                            Object waitResult = waitingChannel.updateCellReceive(cellSegment, index, counter, this);
                            if (waitResult == suspend) {
                                // The waiter is now parked in the cell, and the segment becomes
                                // the cancel handler for that cell index.
                                onCancellation(cellSegment, index);
                            } else {
                                Boolean value;
                                if (waitResult == failed) {
                                    if (counter < waitingChannel.getSendersCounter()) {
                                        cellSegment.cleanup();
                                    }
                                    // This retry loop repeats the outer algorithm but always
                                    // passes this object as the waiter. It delivers its outcome by
                                    // resuming the continuation instead of returning.
                                    Segment retrySegment = (Segment) BufferedChannel.receiveSegment.get(waitingChannel);
                                    while (true) {
                                        if (waitingChannel.isClosedForReceive()) {
                                            CancellableContinuationImpl waiting = this.continuation;
                                            Intrinsics.checkNotNull(waiting);
                                            this.continuation = null;
                                            this.result = ChannelKt.CLOSED;
                                            Throwable closeCause = bufferedChannel.getCloseCause();
                                            if (closeCause == null) {
                                                waiting.resumeWith(Boolean.FALSE);
                                                break suspension;
                                            }
                                            waiting.resumeWith(ResultKt.createFailure(closeCause));
                                            break suspension;
                                        }
                                        long retryCounter = BufferedChannel.receiversCounter.getAndIncrement(waitingChannel);
                                        long retrySegmentSize = ChannelKt.SEGMENT_SIZE;
                                        long retryId = retryCounter / retrySegmentSize;
                                        int retryIndex = (int) (retryCounter % retrySegmentSize);
                                        if (retrySegment.id != retryId) {
                                            Segment found = waitingChannel.findSegmentReceive(retryId, retrySegment);
                                            if (found == null) {
                                                continue;
                                            }
                                            retrySegment = found;
                                        }
                                        Object retryResult = waitingChannel.updateCellReceive(retrySegment, retryIndex, retryCounter, this);
                                        if (retryResult == ChannelKt.SUSPEND) {
                                            onCancellation(retrySegment, retryIndex);
                                            break suspension;
                                        }
                                        if (retryResult == ChannelKt.FAILED) {
                                            if (retryCounter < waitingChannel.getSendersCounter()) {
                                                retrySegment.cleanup();
                                            }
                                            continue;
                                        }
                                        if (retryResult == ChannelKt.SUSPEND_NO_WAITER) {
                                            // With a waiter supplied, the cell is not expected to
                                            // answer SUSPEND_NO_WAITER.
                                            throw new IllegalStateException("unexpected");
                                        }
                                        retrySegment.cleanup();
                                        this.result = retryResult;
                                        this.continuation = null;
                                        value = Boolean.TRUE;
                                        break;
                                    }
                                } else {
                                    cellSegment.cleanup();
                                    this.result = waitResult;
                                    this.continuation = null;
                                    value = Boolean.TRUE;
                                }
                                // Resuming here with true reports an element that arrived during
                                // registration, so the caller continues without actually
                                // suspending.
                                cancellable.resume(value, (Function1) null);
                            }
                        } catch (Throwable e) {
                            // Any failure releases the claimed reusable continuation before
                            // propagating.
                            cancellable.releaseClaimedReusableContinuation$kotlinx_coroutines_core();
                            throw e;
                        }
                    }
                    // Yields the suspension marker if the continuation has not been resumed yet;
                    // otherwise it yields the value or failure already delivered above.
                    Object outcome = cancellable.getResult();
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    return outcome;
                }
                // An element was received directly: the cell is cleaned, the element is kept for
                // next, and hasElement stays true.
                cellSegment.cleanup();
                this.result = cellResult;
                break;
            }
        }
        return hasElement;
    }

    @Override // app.core.ProgressObserver
    public final void onCancellation(CancelHandler cancelHandler, int i) {
        CancellableContinuationImpl continuation2 = this.continuation;
        if (continuation2 != null) {
            continuation2.invokeOnCancellation(cancelHandler, i);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so checked throwables pass through. The declared
        // RuntimeException return type lets callers write throw sneakyThrow(x), though the method
        // never returns.
        throw (T) thrown;
    }
}
