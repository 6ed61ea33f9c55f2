/*
 * Holds one shared ThreadLocal, giving each thread its own slot.
 */
package app.core;

public abstract class ThreadLocalStore
{
    public static final ThreadLocal LOCAL = new ThreadLocal();
}
