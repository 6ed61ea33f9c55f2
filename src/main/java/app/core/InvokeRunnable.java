/*
 * Wraps a Function0 as a Runnable; every caseIndex value runs the same branch, invoking action
 * once per run.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final int caseIndex;
    public final Function0 action;

    public InvokeRunnable(Function0 function0, int i) {
        this.caseIndex = i;
        this.action = function0;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0 -> this.action.invoke();
            case 1 -> this.action.invoke();
            default -> this.action.invoke();
        }
    }
}
