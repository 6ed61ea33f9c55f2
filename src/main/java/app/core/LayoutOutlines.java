package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Steps the Java composables repeat when they emit a layout node, and a three-part string join,
 * under the names the download sheet and the settings card call them by.
 */
public final class LayoutOutlines {
    private LayoutOutlines() {
    }

    /** Sets a Row node's measure policy and composition locals; see NodeHelpers.createAndSet. */
    public static Composer applyRowPolicy(Composer composer, Object policy, Function2 setPolicy, Object locals, Function2 setLocals) {
        return NodeHelpers.createAndSet(composer, policy, setPolicy, locals, setLocals);
    }

    /** Sets a Box node's measure policy and composition locals; see NodeHelpers.createAndSet. */
    public static Composer applyBoxPolicy(Composer composer, Object policy, Function2 setPolicy, Object locals, Function2 setLocals) {
        return NodeHelpers.createAndSet(composer, policy, setPolicy, locals, setLocals);
    }

    /** Sets the node's composite key hash and reconciles it; see NodeHelpers.setKeyHashAndReconcile. */
    public static void applyKeyHash(int keyHash, Composer updater, Function2 setKeyHash, Composer reconcileUpdater, Function1 reconcile) {
        NodeHelpers.setKeyHashAndReconcile(keyHash, updater, setKeyHash, reconcileUpdater, reconcile);
    }

    /** The three strings joined in order. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
