package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Work handed to another thread; kind picks the branch. Kind 13 runs its target, a Function0, on
 * the thread that runs this task: Analytics.close posts its FullscreenCloseAction this way to the
 * activity's UI thread. Other kinds do nothing here.
 */
public final class Poster implements Runnable {
    public final Object target;
    public final int kind;

    public Poster(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13:
                ((Function0) target).invoke();
                break;
            default:
                break;
        }
    }
}
