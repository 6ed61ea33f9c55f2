// Stand-in for an unidentified class that TaskRunner copies (kind 9); only the members the copy uses.
package app.core;

/**
 * Owner of the body of TaskRunner kind 9, which computes a value from a captured node state and a
 * measure. The two argument types are nested here, so these invented names stay out of
 * app.core's namespace. Nothing in the app builds a TaskRunner of kind 9 or any of these objects,
 * and what compute does is unknown, so calling it fails.
 */
public final class CompositionUtils {
    private CompositionUtils() {
    }

    /** The state kind 9 captures first. */
    public static final class NodeState {
        private NodeState() {
        }
    }

    /** The value kind 9 captures second. */
    public static final class Measure {
        private Measure() {
        }
    }

    /** The body of TaskRunner kind 9; unknown. */
    public static Object compute(NodeState self, Measure measure) {
        throw new UnsupportedOperationException("CompositionUtils.compute is a stand-in for an unidentified function");
    }
}
