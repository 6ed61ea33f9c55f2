/*
 * Looks up Throwable's addSuppressed and getSuppressed once, in the static initializer, so that
 * callers can invoke them reflectively. Either field stays null when the runtime's Throwable has
 * no such public method, so callers must check for null before invoking.
 */
package app.core;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableReflect {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method method;
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        int length = methods.length;
        int i = 0;
        while (true) {
            // Reset on each pass, so an addSuppressed method with the wrong parameters is not kept
            // once the loop runs out.
            method = null;
            if (i >= length) {
                method = null;
                break;
            }
            method = methods[i];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // Only the overload taking exactly one Throwable is accepted.
                if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;
        int length2 = methods.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length2) {
                method = null;
                break;
            } else if (Intrinsics.areEqual(methods[i2].getName(), "getSuppressed")) {
                method = methods[i2];
                break;
            } else {
                i2++;
            }
        }
        getSuppressedMethod = method;
    }
}
