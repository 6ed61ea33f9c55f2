package app.core;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

/**
 * Kotlin's reflection factory under the obfuscated name the copied callable references use
 * (FloatValueProperty reads Xk0.a). The factory is kotlin.jvm.internal.Reflection's private static
 * field, which has no public or internal way in, so it is read once here by reflection.
 */
public final class Xk0 {
    public static final ReflectionFactory a = readFactory();

    private Xk0() {
    }

    private static ReflectionFactory readFactory() {
        try {
            Field field = Reflection.class.getDeclaredField("factory");
            field.setAccessible(true);
            return (ReflectionFactory) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
