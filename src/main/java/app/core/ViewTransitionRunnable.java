/*
 * Runnable that calls ViewTransitions.finish with two value references and a view, then invokes
 * the stored ActionRunner. Both variants do the same.
 */
package app.core;

import android.view.View;

public final class ViewTransitionRunnable implements Runnable {
    public final int variant;
    public final ActionRunner runnableParam;
    public final ValueRef firstRef;
    public final ValueRef secondRef;
    public final View view;

    public ViewTransitionRunnable(ActionRunner actionRunner, ValueRef firstRef, ValueRef secondRef, View view, int i) {
        this.variant = i;
        this.runnableParam = actionRunner;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // finish runs before the runner, so anything the runner does follows the finish
                // step.
                ViewTransitions.finish(this.firstRef, this.secondRef, this.view);
                this.runnableParam.invoke();
                return;
            default:
                ViewTransitions.finish(this.firstRef, this.secondRef, this.view);
                this.runnableParam.invoke();
                return;
        }
    }
}
