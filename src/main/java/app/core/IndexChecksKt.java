/*
 * Holds two guard helpers: one rejects a negative index, and the other rethrows an abort exception
 * that belongs to a different owner.
 */
package app.core;
import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class IndexChecksKt {
    /**
     * A negative value means an int counter wrapped: Integer.MAX_VALUE + 1 becomes -2147483648 and
     * is rejected here.
     */
    public static final int checkIndexOverflow(final int n) {
        if (n < 0) {
            throw new ArithmeticException("Index overflow has happened");
        }
        return n;
    }

    public static final void checkOwnership(final AbortFlowException exception, final Object owner) {
        if (exception.owner != owner) {
            throw exception;
        }
    }
}
