/*
 * Runnable that unpacks a Pair of an Integer index and a MediaPeriodId, then calls the navigation
 * host reached through router.b.i with both values plus the listener. Kind 0 calls w, and any
 * other kind calls D.
 */
package app.core;

import android.util.Pair;

/** Passes an (index, period id) pair and its data to one of two handler calls on the router's target. */
public final class PairDispatchTask implements Runnable {

    public final int kind;
    public final MediaEventRouter router;
    public final Pair pair;
    public final ResultCallback2 listener;

    public PairDispatchTask(MediaEventRouter router, Pair pair, ResultCallback2 listener, int kind) {
        this.kind = kind;
        this.router = router;
        this.pair = pair;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                NavigationHost host = router.b.i;
                Pair pair = this.pair;
                host.w((Integer) pair.first, (MediaPeriodId) pair.second, listener);
                return;
            }
            default: {
                NavigationHost host = router.b.i;
                Pair pair = this.pair;
                int index = (Integer) pair.first;
                MediaPeriodId periodId = (MediaPeriodId) pair.second;
                // Only this branch rejects a null period id before the call; in both branches a
                // null first element fails on unboxing.
                periodId.getClass();
                host.D(index, periodId, listener);
                return;
            }
        }
    }
}
