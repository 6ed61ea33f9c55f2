/*
 * Reports a value and its timestamp to a player controller. It dispatches event 26 through the
 * controller's action handler, with an AnalyzerHolder built from a fresh snapshot. Then, only when
 * the value is the controller's active one, it posts an EventMessage on the event bus.
 */
package app.core;
import androidx.media3.extractor.metadata.emsg.EventMessage;

public final class EventDispatchRunnable implements Runnable {
    public final SessionHolder session;
    public final Object value;
    public final long timestamp;

    public EventDispatchRunnable(SessionHolder sessionHolder, Object value, long timestamp) {
        this.session = sessionHolder;
        this.value = value;
        this.timestamp = timestamp;

    }

    @Override
    public void run() {
        SessionHolder session = this.session;
        session.getClass();

        String tag = BinarySearchUtil.TAG;

        PlayerController controller = session.holder.controller;
        ActionHandler actions = controller.actions;
        PlaybackSnapshot snapshot = actions.snapshot();

        long tempTimestamp = this.timestamp;
        Object tempValue = this.value;

        actions.dispatch(snapshot, 26, new AnalyzerHolder(snapshot, tempValue, tempTimestamp));
        // This is a reference comparison, so an equal but distinct object does not trigger the bus
        // post.
        if (controller.activeValue == tempValue) {
            EventMessage message = new EventMessage(20);
            controller.eventBus.post(26, message);
        }

    }
}
