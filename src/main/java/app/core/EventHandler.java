/*
 * Abstract callback that receives each event as a mutable Kotlin long reference.
 */
package app.core;

import kotlin.jvm.internal.Ref;

public abstract class EventHandler {

	public abstract void handleEvent(Ref.LongRef event);
	
}
