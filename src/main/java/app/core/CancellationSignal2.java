/*
 * Supplies a stackless cancellation exception: obtain hands out one shared instance with an empty
 * stack trace, or a fresh instance whenever recoverStackTraces is set.
 */
package app.core;

public final class CancellationSignal2 extends StacklessException
{
    public static final CancellationSignal2 SHARED_INSTANCE = new CancellationSignal2();

    static
    {
        SHARED_INSTANCE.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
    }

    public static CancellationSignal2 obtain()
    {
        if (StacklessException.recoverStackTraces)
            return new CancellationSignal2();
        return SHARED_INSTANCE;
    }

    public CancellationSignal2()
    {
        super();
    }

    public CancellationSignal2(Throwable cause)
    {
        super(cause);
    }
}
