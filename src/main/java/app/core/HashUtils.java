package app.core;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/**
 * Steps of generated hashCode and toString methods.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Returns (hash + Float.hashCode(value)) * factor, the step a data class takes per float field. */
    public static int addFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    /** The same step as addFloat, under the name PlayerSessionState.hashCode uses. */
    public static int hashFloat(float value, int hash, int factor) {
        return addFloat(value, hash, factor);
    }

    /** Returns (hash + value.hashCode()) * factor, the step a data class takes per string field; value must not be null. */
    public static int combine(int hash, String value, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /**
     * Returns (hash + Float.hashCode(value)) * factor, the step a generated hashCode takes per float
     * field (the same as addFloat, under the name FetchConfig.hashCode uses).
     */
    public static int combine(float value, int hash, int factor) {
        return addFloat(value, hash, factor);
    }

    /** Appends value and then suffix, and returns the builder's text. */
    public static String finish(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The three strings joined in order, as a string template builds them. */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** Joins the three parts in order, as CommonUtils.concat does. */
    public static String concat(String first, String second, String third) {
        return CommonUtils.concat(first, second, third);
    }

    /**
     * Draws a line on scope from start to end (packed offsets) in color (a packed colour) with the
     * stroke width and cap (a StrokeCap value). defaultMask is the mask of the Kotlin call this
     * stands for; every parameter after cap keeps its default, whatever the mask says.
     */
    public static void drawLine(DrawScope scope, long color, long start, long end, float strokeWidth, int cap,
                                int defaultMask) {
        DrawScopeValues.drawLine(scope, color, start, end, strokeWidth, cap);
    }

    /** Whether brush paints one solid colour (a SolidColor) rather than a gradient or a shader. */
    public static boolean isSolid(Brush brush) {
        return brush instanceof SolidColor;
    }

    /**
     * Sets the measure policy and then the composition locals of the layout node being composed,
     * and returns the composer to go on with (ar.I).
     */
    public static androidx.compose.runtime.Composer initNode(androidx.compose.runtime.Composer composer, Object measurePolicy,
            kotlin.jvm.functions.Function2 setMeasurePolicy, Object locals, kotlin.jvm.functions.Function2 setLocals) {
        return ar.I(composer, measurePolicy, setMeasurePolicy, locals, setLocals);
    }

    /**
     * Sets the composite key hash of the layout node being composed, then reconciles the node
     * (ar.N).
     */
    public static void updateKeyHash(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setKeyHash,
            androidx.compose.runtime.Composer reconcileComposer, kotlin.jvm.functions.Function1 reconcile) {
        ar.N(hash, composer, setKeyHash, reconcileComposer, reconcile);
    }

    /** The same step as addFloat, under the name FiveFloats.hashCode uses. */
    public static int mixHash(float value, int hash, int factor) {
        return addFloat(value, hash, factor);
    }

    /** Appends value and then suffix to builder and returns the builder's whole text. */
    public static String appendIntSuffix(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
