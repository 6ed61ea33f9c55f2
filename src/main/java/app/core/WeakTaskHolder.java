/*
 * Ties a TaskCallback to its owning TaskRegistry and an executor. The callback is held only
 * through a WeakReference, so this holder does not keep it reachable; once it is collected,
 * reference.get() returns null.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class WeakTaskHolder {

    public final Executor executor;
    public final TaskRegistry owner;
    public final WeakReference reference;

    public WeakTaskHolder(TaskRegistry owner, TaskCallback target, Executor executor) {
        this.owner = owner;
        this.reference = new WeakReference<>(target);
        this.executor = executor;
    }
}
