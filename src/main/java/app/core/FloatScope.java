package app.core;

/**
 * The receiver scope a FloatSuspendCallback is invoked in. It declares no members: nothing that is
 * built calls any.
 */
public interface FloatScope {
}
