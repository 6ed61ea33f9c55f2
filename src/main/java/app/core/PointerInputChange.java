/*
 * Snapshot of one pointer's change between two moments: times, positions, pressed flags, pressure,
 * type, scroll and pan data, and optional historical samples. Consumption can be shared through
 * the next link. When next is set, consume and isConsumed defer to the end of that chain, so
 * linked changes report one shared consumed state. Only next, the consumed flags and the
 * historical fields can change after construction.
 */
package app.core;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class PointerInputChange {
    
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public final long scrollDelta;
    public final float scaleFactor;
    public final long panOffset;
    /**
     * When non-null, consume and isConsumed ignore this object's own flags and act on next
     * instead, recursively to the last link.
     */
    public PointerInputChange next;
    public boolean consumedDown;
    public boolean consumedUp;
    public final long id;
    /**
     * The primary constructor leaves it at 0 and historical at null; only the secondary
     * constructor sets both.
     */
    public long historicalIndex;
    public ArrayList historical;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure,
                              long previousUptimeMillis, long previousPosition, boolean previousPressed,
                              boolean isInitiallyConsumed, int type, long scrollDelta, float scaleFactor,
                              long panOffset) {

        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.historicalIndex = 0L;
        // A change created as consumed counts as consumed on both down and up.
        this.consumedDown = isInitiallyConsumed;
        this.consumedUp = isInitiallyConsumed;

    }

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure,
                              long previousUptimeMillis, long previousPosition, boolean previousPressed,
                              int type, ArrayList historical, long scrollDelta, float scaleFactor,
                              long panOffset, long historicalIndex) {

        // This path always starts unconsumed, because false is passed for isInitiallyConsumed, and
        // only then attaches the historical list and index.
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition,
                previousPressed, false, type, scrollDelta, scaleFactor, panOffset);

        this.historical = historical;
        this.historicalIndex = historicalIndex;

    }

    /**
     * Only the last link's flags are set. For example, with a.next=b and b.next=null, a.consume()
     * marks b, and a.isConsumed() then reads b's flags and returns true.
     */
    public final void consume() {

        if (this.next == null) {

            this.consumedDown = true;
            this.consumedUp = true;
            return;

        }

        if(next != null) {

            next.consume();

        }

    }

    public final boolean isConsumed() {

        if(next != null) {

            return this.next.isConsumed();

        }

        // At the end of the chain, either flag alone is enough to count as consumed.
        return this.consumedDown || this.consumedUp;

    }

    @Override
    public final String toString() {

        // isConsumed here follows the next chain, so the printed value can differ from this
        // object's own flags.
        StringBuilder sb = new StringBuilder("PointerInputChange(id=").append((Object) PointerValues.describePointerId(this.id)).append(", uptimeMillis=").append(this.uptimeMillis).append(", position=").append((Object) Offsets.describeOffset(this.position)).append(", pressed=").append(this.pressed).append(", pressure=").append(this.pressure).append(", previousUptimeMillis=").append(this.previousUptimeMillis).append(", previousPosition=").append((Object) Offsets.describeOffset(this.previousPosition)).append(", previousPressed=").append(this.previousPressed).append(", isConsumed=").append(this.isConsumed()).append(", type=").append((Object) PointerValues.describePointerType(this.type)).append(", historical=");
        Object historical = this.historical;
        // A null historical prints as an empty list, so unset history and an empty history look
        // the same in the text.
        return sb.append(historical == null ? CollectionsKt.emptyList() : historical).append(", scrollDelta=").append((Object) Offsets.describeOffset(this.scrollDelta)).append(", scaleFactor=").append(this.scaleFactor).append(", panOffset=").append((Object) Offsets.describeOffset(this.panOffset)).append(')').toString();

    }

}
