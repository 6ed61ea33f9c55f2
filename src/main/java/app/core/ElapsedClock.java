package app.core;

/**
 * startNanos is read once, when the class is first initialized.
 */
public abstract class ElapsedClock {

public static final int offset = 0;

/** {@link System#nanoTime()} at class initialization. */
public static final long startNanos = System.nanoTime();
}
