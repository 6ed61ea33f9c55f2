package app.core;

/**
 * What a CallbackRunnable2 acts on: id 0 turns its state off, every other id runs it.
 */
public interface TaskTarget {
    /** Turns the target's state on (true) or off (false). */
    void setState(boolean state);

    /** Runs the target's work. */
    void execute();
}
