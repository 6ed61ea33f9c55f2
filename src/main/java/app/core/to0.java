package app.core;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.unit.TextUnit;

import java.lang.reflect.Field;

/**
 * The text savers that the converter classes restore with. They are Compose ui-text's own savers
 * (androidx.compose.ui.text.SaversKt): Kotlin declares them internal, so Kotlin code can't name
 * them, while their JVM getters are public and Java reaches them here. The two annotation-range
 * savers are private in the library and are read from its fields. The value-class savers are
 * wrapped in so0, whose restore function readers call directly; y, the unit-type saver, is the
 * app's own, with the restore of ValueConverter's last case.
 */
public final class to0 {
    /** Restores an AnnotatedString. */
    public static final Saver a = SaversKt.getAnnotatedStringSaver();
    /** Restores a list of annotation ranges. */
    public static final Saver b = hidden("AnnotationRangeListSaver");
    /** Restores one annotation range. */
    public static final Saver c = hidden("AnnotationRangeSaver");
    /** Restores a SpanStyle. */
    public static final Saver i = SaversKt.getSpanStyleSaver();
    /** Restores a TextLinkStyles. */
    public static final Saver j = SaversKt.getTextLinkStylesSaver();
    /** Restores a TextRange. */
    public static final Saver p = SaversKt.getSaver(TextRange.Companion);
    /** Restores a Color. */
    public static final so0 r = valueClass(SaversKt.getSaver(Color.Companion));
    /** Restores a TextUnit. */
    public static final so0 x = valueClass(SaversKt.getSaver(TextUnit.Companion));
    /** Restores an Offset. */
    public static final so0 z = valueClass(SaversKt.getSaver(Offset.Companion));
    /**
     * Restores a TextUnitType: 0 is em, 1 is sp and anything else unspecified. Saving gives the
     * number that restores to the same type.
     */
    public static final so0 y;

    static {
        final ValueConverter restoreUnit = new ValueConverter(29);
        final Object em = restoreUnit.invoke(0);
        final Object sp = restoreUnit.invoke(1);
        y = new so0((scope, type) -> em.equals(type) ? 0 : sp.equals(type) ? 1 : 2, restoreUnit);
    }

    private to0() {
    }

    /** Wraps one of the library's value-class savers so that its restore is the field b. */
    private static so0 valueClass(final Saver saver) {
        return new so0((scope, value) -> saver.save((androidx.compose.runtime.saveable.SaverScope) scope, value),
                value -> saver.restore(value));
    }

    /** Reads one of the library's private saver fields. */
    private static Saver hidden(String name) {
        try {
            Field field = SaversKt.class.getDeclaredField(name);
            field.setAccessible(true);
            return (Saver) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
