package app.core;

/**
 * Event callback that also carries the AttachAware contract.
 */
public interface EventListener extends AttachAware {
    void onEvent(EventData event);
}
