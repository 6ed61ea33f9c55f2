/*
 * Record of one load: a timestamp, a sequence number and four item lists, each exposed only
 * through an unmodifiable view.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoadSnapshot {
	public final int sequence;
	public final long timestamp;
	public final List secondaryItems;
	public final List extraItems;
	public final List primaryItems;
	public final List tertiaryItems;

	public LoadSnapshot(long timestamp, int sequence,
				 ArrayList primaryItems, List secondaryItems, List tertiaryItems, List extraItems) {
		this.timestamp = timestamp;
		this.sequence = sequence;
		// The views wrap the caller's lists and do not copy them, so later changes to those lists
		// still show through. A null list throws NullPointerException here.
		this.primaryItems = Collections.unmodifiableList(primaryItems);
		this.secondaryItems = Collections.unmodifiableList(secondaryItems);
		this.tertiaryItems = Collections.unmodifiableList(tertiaryItems);
		this.extraItems = Collections.unmodifiableList(extraItems);
	}
}
