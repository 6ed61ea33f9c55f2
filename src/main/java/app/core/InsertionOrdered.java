/*
 * Decoder input buffer that can be sorted, with insertionOrder breaking ties between buffers that
 * share a timeUs.
 */
package app.core;
import androidx.media3.decoder.DecoderInputBuffer;

public final class InsertionOrdered extends DecoderInputBuffer implements Comparable {
    public long insertionOrder;

    // Entries without flag 4 come first, then ordering by sort key and insertion order.
    @Override
    public final int compareTo(Object obj) {
        InsertionOrdered other = (InsertionOrdered) obj;
        if (getFlag(4) != other.getFlag(4)) {
            return getFlag(4) ? 1 : -1;
        }
        long diff = this.timeUs - other.timeUs;
        if (diff == 0) {
            long value = this.insertionOrder - other.insertionOrder;
            // Example: equal timeUs with insertionOrder 5 against 3 gives 1; each long difference
            // is mapped to -1, 0 or 1 instead of being cast to int.
            return value != 0 ? value <= 0 ? -1 : 1 : 0;
        } else if (diff <= 0) {
            return -1;
        } else {
            return 1;
        }
    }

    public InsertionOrdered(int i) {
        super(i);
    }
}
