// Stand-in for an unidentified class that ActionRunner.kt copies (kind 1); only the members the copy uses.
package app.core;

/**
 * The owner whose route function ActionRunner kind 1 runs with a request, options and a callback.
 * The three argument types are nested here, so these invented names stay out of app.core's
 * namespace, where other files use Request, Options and Callback for other things. Nothing in the
 * app builds an ActionRunner of kind 1 or any of these objects, and what route does is unknown, so
 * calling it fails.
 */
public final class Coordinator {
    private Coordinator() {
    }

    /** The request kind 1 passes to route. */
    public static final class Request {
        private Request() {
        }
    }

    /** The options kind 1 passes to route. */
    public static final class Options {
        private Options() {
        }
    }

    /** The callback kind 1 passes to route. */
    public static final class Callback {
        private Callback() {
        }
    }

    /** The body of ActionRunner kind 1; unknown. */
    public static Object route(Coordinator owner, Request request, Options options, Callback callback) {
        throw new UnsupportedOperationException("Coordinator.route is a stand-in for an unidentified function");
    }
}
