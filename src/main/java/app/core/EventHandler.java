package app.core;

public abstract class EventHandler {

	/**
	 * Subclasses receive each event, and this base defines no dispatch order.
	 */
	public abstract void handleEvent(CoroutineState2 event);
	
}
