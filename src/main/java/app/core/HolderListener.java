package app.core;

/**
 * The listener a ContextHolder carries in its public listener field. No caller sets or calls it
 * yet, so it declares no callbacks.
 */
public interface HolderListener {
}
