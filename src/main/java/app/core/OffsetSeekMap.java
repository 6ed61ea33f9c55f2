/*
 * Pooled wrapper that exposes a delegate TimedEvents shifted by offsetUs: query times are moved
 * back before delegation and returned event times moved forward. kind, fixed by the constructor,
 * chooses how release returns the item: kind 0 clears itself and joins the free-output list of the
 * pool reached through ownerRef, kind 1 hands itself to its OutputOwner.
 */
package app.core;

import java.util.List;

public final class OffsetSeekMap extends PoolableItem implements TimedEvents {
    public final int kind;
    public TimedEvents delegateMap;
    public Object ownerRef;
    public long offsetUs;

    public OffsetSeekMap() {
        super();
        this.kind = 0;
    }

    @Override // app.core.TimedEvents
    public final List getItemsAt(long j) {
        TimedEvents events = this.delegateMap;
        // getClass() acts as a null check, so every delegate method throws NullPointerException
        // after clear until delegateMap is set again.
        events.getClass();
        // Example: offset 1000 and a query at 5000 ask the delegate for time 4000.
        return events.getItemsAt(j - this.offsetUs);
    }

    @Override // app.core.TimedEvents
    public final int getEventCount() {
        TimedEvents events = this.delegateMap;
        events.getClass();
        return events.getEventCount();
    }

    @Override // app.core.TimedEvents
    public final int getNextEventIndex(long j) {
        TimedEvents events = this.delegateMap;
        events.getClass();
        return events.getNextEventIndex(j - this.offsetUs);
    }

    @Override // app.core.PoolableItem
    public final void clear() {
        this.flags = 0;
        this.timeUs = 0L;
        this.isSkipped = false;
        // ownerRef and offsetUs survive clear, so the pool link stays valid for reuse.
        this.delegateMap = null;
    }

    @Override // app.core.PoolableItem
    public final void release() {
        switch (this.kind) {
            case 0:
                AnalyzerHolder analyzerHolder = (AnalyzerHolder) this.ownerRef;
                analyzerHolder.getClass();
                OutputPool pool = (OutputPool) analyzerHolder.host;
                pool.getClass();
                // Clearing before pooling drops the delegate reference so a pooled item does not
                // keep it.
                clear();
                pool.freeOutputs.add(this);
                return;
            default:
                ((OutputOwner) this.ownerRef).releaseOutput(this);
                return;
        }
    }

    @Override // app.core.TimedEvents
    public final long getEventTime(int i) {
        TimedEvents events = this.delegateMap;
        events.getClass();
        // Example: delegate time 4000 with offset 1000 is reported as 5000.
        return events.getEventTime(i) + this.offsetUs;
    }

    public OffsetSeekMap(OutputOwner outputOwner) {
        super();
        this.kind = 1;
        this.ownerRef = outputOwner;
    }
}
