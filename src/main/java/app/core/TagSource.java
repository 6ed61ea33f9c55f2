package app.core;

/**
 * The window-bounds helper type of the display utilities. Nothing calls through it; its simple
 * name is the log tag in LogTag.TAG, under which MediaDisplayUtil logs a failed reflective bounds
 * lookup.
 */
public interface TagSource {
}
