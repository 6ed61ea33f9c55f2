package app.core;

/**
 * Base type of ObservableSource. It declares no members.
 */
public interface ObservableBase {
}
