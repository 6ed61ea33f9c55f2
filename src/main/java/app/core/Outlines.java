package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * A step the Java composables repeat when they emit a Column node, and a two-part string join,
 * under the names the download sheet and the settings card call them by.
 */
public final class Outlines {
    private Outlines() {
    }

    /** Sets a Column node's measure policy and composition locals; see NodeHelpers.createAndSet. */
    public static Composer applyColumnPolicy(Composer composer, Object policy, Function2 setPolicy, Object locals, Function2 setLocals) {
        return NodeHelpers.createAndSet(composer, policy, setPolicy, locals, setLocals);
    }

    /** The two strings joined, the first before the second. */
    public static String concat(String first, String second) {
        return StringFormat.join(first, second);
    }
}
