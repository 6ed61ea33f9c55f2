package app.core;

import java.util.Random;

/**
 * A thread-local whose first read on each thread creates that thread's own value. Kind 1, the only
 * kind a built file makes (SecureRandomProvider's pool), gives every thread a new java.util.Random.
 */
public final class IndexedThreadLocal extends ThreadLocal {
    public final int kind;

    public IndexedThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        return new Random();
    }
}
