/*
 * resolve returns null for any arguments, and resolveWithFallback only forwards to it, so both
 * yield null.
 */
package app.core;

public abstract class LayoutUtils {
    public static xw0 resolve(uw0 receiver, xw0 first, xw0 second, xw0 third) {
        return null;
    }

    public static xw0 resolveWithFallback(uw0 receiver, xw0 first, xw0 second, xw0 third) {
        return resolve(receiver, first, second, third);
    }
}
