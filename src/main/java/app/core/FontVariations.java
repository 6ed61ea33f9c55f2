/*
 * Sets or clears a Paint's font variation settings; the reset passes null, which means no
 * variation settings at all.
 */
package app.core;

public abstract class FontVariations {

    public static void resetFontVariation(android.graphics.Paint paint) {
        java.lang.String settings = null;
        paint.setFontVariationSettings(settings);
    }

    public static void setFontVariation(android.graphics.Paint paint, java.lang.String settings) {
        paint.setFontVariationSettings(settings);
    }
}
