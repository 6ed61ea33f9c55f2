package app.core;

/**
 * The atomic operations a future's state needs: plain writes of a waiter's links and
 * compare-and-set of its listener list, result value and waiter stack. Subclasses choose how the
 * compare-and-set is made atomic. F is the future, W a waiter node and L a listener node.
 */
public abstract class FutureAtomicHelper<F, W, L> {

    public abstract void setThread(W waiter, Thread thread);

    public abstract void setNextWaiter(W waiter, W next);

    public abstract boolean compareAndSetWaiter(F future, W expect, W update);

    public abstract boolean compareAndSetOwner(F future, L expect, L update);

    public abstract boolean compareAndSetValue(F future, Object expect, Object update);
}
