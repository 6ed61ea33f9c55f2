package app.core;

/**
 * The result comes back as Object, and a continuation is passed in alongside the callback.
 */
public interface PointerHandler extends AttachAware {
    Object process(LayoutPosition layoutPosition, Callback callback, Continuation2 continuation2);
}
