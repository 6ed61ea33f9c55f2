package app.core;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import java.lang.reflect.Field;
import kotlin.reflect.KProperty;

/**
 * Semantics helpers the Java semantics blocks read under this name. a holds the property
 * references of the semantics extension properties that SemanticsPropertiesKt delegates to their
 * keys; the library keeps that array in a field Java code outside its package cannot read, so it
 * is read once by reflection.
 */
public final class ir0 {
    /** The library's delegated semantics property references, the same array SemanticsPropertiesKt uses. */
    public static final KProperty[] a = delegatedProperties();

    private ir0() {
    }

    private static KProperty[] delegatedProperties() {
        try {
            Field field = SemanticsPropertiesKt.class.getDeclaredField("$$delegatedProperties");
            field.setAccessible(true);
            return (KProperty[]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SemanticsPropertiesKt has no delegated property array", e);
        }
    }
}
