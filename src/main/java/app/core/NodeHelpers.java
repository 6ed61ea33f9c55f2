package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Runs of the node setters that Java composables make together when they emit a layout node. */
public final class NodeHelpers {
    private NodeHelpers() {
    }

    /**
     * Takes the updater of the node being composed and sets its measure policy, then its
     * composition locals, with the given setters; returns the updater.
     */
    public static Composer createAndSet(Composer composer, Object policy, Function2 setPolicy, Object locals, Function2 setLocals) {
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl_2(updater, policy, setPolicy);
        Updater.set_impl_2(updater, locals, setLocals);
        return updater;
    }

    /**
     * Sets the node's composite key hash through the first updater, then reconciles the node
     * through the second.
     */
    public static void setKeyHashAndReconcile(int keyHash, Composer updater, Function2 setKeyHash, Composer reconcileUpdater, Function1 reconcile) {
        Updater.set_impl_2(updater, keyHash, setKeyHash);
        Updater.reconcile_impl(reconcileUpdater, reconcile);
    }
}
