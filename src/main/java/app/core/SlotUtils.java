/*
 * Static helpers that act on a TreeApplier's current node. Only reuseCurrent and invokeCurrent do
 * work. reuseCurrent calls onReuse when the node is a ComposeNodeLifecycleCallback; invokeCurrent
 * passes the node and a value to a two-argument function. The activate, deactivate, start and stop
 * helpers lead to empty bodies.
 */
package app.core;

import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import kotlin.jvm.functions.Function2;

public abstract class SlotUtils {
    public static void activateCurrent(TreeApplier treeApplier) {
    }

    public static void deactivateCurrent(TreeApplier treeApplier) {
    }

    public static void reuseCurrent(TreeApplier treeApplier) {
        Object current = treeApplier.getCurrent();
        ComposeNodeLifecycleCallback node = null;
        // A node that is not a lifecycle callback, including a null one, is skipped without error.
        if (current instanceof ComposeNodeLifecycleCallback) {
            node = (ComposeNodeLifecycleCallback) current;
        }
        if (node != null) {
            node.onReuse();
        }
    }

    public static void invokeCurrent(TreeApplier treeApplier, Function2 function2, Object obj) {
        function2.invoke(treeApplier.getCurrent(), obj);
    }

    public static void invokeCurrentSafe(TreeApplier treeApplier, Function2 function2, Object obj) {
        invokeCurrent(treeApplier, function2, obj);
    }

    public static void reuseCurrentSlot(TreeApplier treeApplier) {
        reuseCurrent(treeApplier);
    }

    public static void startCurrent(TreeApplier treeApplier) {
        activateCurrent(treeApplier);
    }

    public static void stopCurrent(TreeApplier treeApplier) {
        deactivateCurrent(treeApplier);
    }
}
