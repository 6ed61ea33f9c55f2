package app.core;

/**
 * Base type of callbacks such as ErrorListener. It declares no members.
 */
public interface BaseCallback {
}
