package app.core;

import android.content.Context;
import androidx.compose.foundation.OverscrollFactory;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.unit.Density;
import java.lang.reflect.Field;

/**
 * Reads the four values Compose foundation's Android overscroll factory
 * (AndroidEdgeEffectOverscrollFactory) builds each edge effect from: its context, density, packed
 * glow colour and glow draw padding. The library keeps that class package-private and the four
 * fields private, with no other way to read them, so the fields are looked up once by reflection
 * and every read goes through them. A factory of another kind has none of these fields and fails
 * the read with a ClassCastException.
 */
public final class OverscrollFactoryFields {
    private static final String FACTORY = "androidx.compose.foundation.AndroidEdgeEffectOverscrollFactory";

    private static final Class<?> factoryClass;
    private static final Field contextField;
    private static final Field densityField;
    private static final Field glowColorField;
    private static final Field paddingField;

    static {
        try {
            factoryClass = Class.forName(FACTORY);
            contextField = open("context");
            densityField = open("density");
            glowColorField = open("glowColor");
            paddingField = open("glowDrawPadding");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Compose foundation's Android overscroll factory is not on the class path", e);
        }
    }

    private OverscrollFactoryFields() {
    }

    private static Field open(String name) throws NoSuchFieldException {
        Field field = factoryClass.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object read(Field field, OverscrollFactory factory) {
        try {
            return field.get(factoryClass.cast(factory));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The context the factory's edge effects are built with. */
    public static Context context(OverscrollFactory factory) {
        return (Context) read(contextField, factory);
    }

    /** The density the factory's edge effects are built with. */
    public static Density density(OverscrollFactory factory) {
        return (Density) read(densityField, factory);
    }

    /** The packed glow colour of the factory's edge effects. */
    public static long glowColor(OverscrollFactory factory) {
        return ((Long) read(glowColorField, factory)).longValue();
    }

    /** The padding the factory's edge-effect glow is drawn inside. */
    public static PaddingValues padding(OverscrollFactory factory) {
        return (PaddingValues) read(paddingField, factory);
    }
}
