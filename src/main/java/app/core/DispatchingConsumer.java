/*
 * Forwards one media event to a listener. accept casts its argument to MediaEventListener and
 * calls either the reported or the completed callback. Each call passes the dispatcher's window
 * index and media period id along with the stored target and payload.
 */
package app.core;

public final class DispatchingConsumer implements EventConsumer {
    // Selects which listener callback accept forwards to.
    public final int eventKind;
    public final MediaEventDispatcher dispatcher;
    public final UniqueId target;
    public final EventPayload callback;

    public DispatchingConsumer(MediaEventDispatcher dispatcher, UniqueId result, EventPayload message, int i) {
        this.eventKind = i;
        this.dispatcher = dispatcher;
        this.target = result;
        this.callback = message;
    }

    @Override
    public final void accept(Object obj) {
        MediaEventListener listener = (MediaEventListener) obj;
        // An eventKind of 0 calls onEventReported; any other value calls onEventCompleted.
        switch (this.eventKind) {
            case 0:
                MediaEventDispatcher mediaEventDispatcher = this.dispatcher;
                // The window index and period id are read when accept runs, not at construction.
                listener.onEventReported(mediaEventDispatcher.windowIndex, mediaEventDispatcher.mediaPeriodId, this.target, this.callback);
                break;
            default:
                MediaEventDispatcher mediaEventDispatcher2 = this.dispatcher;
                listener.onEventCompleted(mediaEventDispatcher2.windowIndex, mediaEventDispatcher2.mediaPeriodId, this.target, this.callback);
                break;
        }
    }
}
