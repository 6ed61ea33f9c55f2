/*
 * Checked exception that carries another throwable as its cause.
 */
package app.core;

public final class ExceptionWrapper extends Exception {
    public ExceptionWrapper(Throwable th) {
        super(th);
    }
}
