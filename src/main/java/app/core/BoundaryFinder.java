/*
 * Adapts a Compose text SegmentFinder to the platform android.text.SegmentFinder by forwarding
 * each of the four boundary queries, with the offset and result unchanged, to the wrapped
 * provider.
 */
package app.core;

import android.text.SegmentFinder;

public final class BoundaryFinder extends SegmentFinder {
    /**
     * Set once by the constructor and read by every query, so a null provider fails only on the
     * first query.
     */
    public final androidx.compose.ui.text.android.selection.SegmentFinder provider;

    public BoundaryFinder(androidx.compose.ui.text.android.selection.SegmentFinder boundaryProvider) {
        super();
        this.provider = boundaryProvider;
    }

    public final int nextEndBoundary(int offset) {
        return this.provider.nextEndBoundary(offset);
    }

    public final int nextStartBoundary(int offset) {
        return this.provider.nextStartBoundary(offset);
    }

    public final int previousEndBoundary(int offset) {
        return this.provider.previousEndBoundary(offset);
    }

    public final int previousStartBoundary(int offset) {
        return this.provider.previousStartBoundary(offset);
    }
}
