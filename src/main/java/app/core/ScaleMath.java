/*
 * Size and scale arithmetic for showing content with a chosen aspect mode, zoom and rotation;
 * rotation is first reduced to 0, 90, 180 or 270 by normalizeRotation, and a quarter turn swaps
 * width and height.
 */
package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;

public abstract class ScaleMath {
    public static final List ZOOM_LEVELS = CollectionsKt.listOf(new Float[]{0.5f, 0.75f, 1.0f, 1.25f, 1.5f});

    public static ObjectPair computeTargetSize(int size, int otherSize, int rotationDegrees, float scale) {
        // A non-finite or non-positive scale counts as 1, and the result is at least 1; e.g. size
        // 1000, scale 0.5, otherSize 720 and 90 degrees give (720, 500).
        int scaled = MathKt.roundToInt((size * (Float.isFinite(scale) && scale > 0.0f ? scale : 1.0f)));
        if (scaled < 1) {
            scaled = 1;
        }
        int rotation = ScaleMath.normalizeRotation(rotationDegrees);
        return rotation % 180 != 0 ? new ObjectPair(otherSize, scaled) : new ObjectPair(scaled, otherSize);
    }

    public static int normalizeRotation(int degrees) {
        // Maps any angle into 0–359, so -90 becomes 270; angles that are not a multiple of 90,
        // such as 45, become 0.
        int normalized = (degrees % 360 + 360) % 360;
        return normalized % 90 == 0 ? normalized : 0;
    }

    public static String describeMode(AspectMode scaleMode, float f) {
        int n = scaleMode.ordinal();
        if (n == 0) return "fit";
        if (n == 1) return "stretch";
        if (n == 2) return "crop";
        if (n != 3) throw new NoWhenBranchMatchedException();

        // String.format uses the default locale, so the decimal separator can be a comma, as in
        // zoom:1,50.
        return "zoom:" + String.format("%.2f", f);
    }

    public static ObjectPair computeScale(AspectMode m, float zoom, int contentW, int contentH, int canvasW, int canvasH, int rotationDeg) {
        ObjectPair pair;
        // Any non-positive size returns (1, 1). Otherwise the result is the content's fitted size
        // divided by the canvas size. For example, content 1920x1080 on a 1080x1920 canvas gives
        // (1080, 607.5) for ordinal 0, so (1.0, about 0.32), while ordinal 2 gives (about 3413,
        // 1920), so (about 3.16, 1.0). Ordinal 3 takes the ordinal 0 size times a zoom held to
        // 0.25–2.
        if (contentW <= 0 || contentH <= 0 || canvasW <= 0 || canvasH <= 0) {
            return new ObjectPair(1.0f, 1.0f);
        }
        float vW = canvasW;
        float vH = canvasH;
        float cW = contentW;
        float cH = contentH;
        float mediaRatio = cW / cH;
        float areaRatio = vW / vH;

        int n = m.ordinal();
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) throw new NoWhenBranchMatchedException();

                    float z = RangesKt.coerceIn(zoom, 0.25f, 2.0f);
                    pair = mediaRatio <= areaRatio ? new ObjectPair(Float.valueOf(vH * mediaRatio), Float.valueOf(vH)) : new ObjectPair(Float.valueOf(vW), Float.valueOf(vW / mediaRatio));
                    float baseW = ((Number) pair.first).floatValue();
                    float baseH = ((Number) pair.second).floatValue();
                    pair = new ObjectPair(Float.valueOf(baseW * z), Float.valueOf(baseH * z));
                } else {
                    pair = mediaRatio <= areaRatio ? new ObjectPair(Float.valueOf(vW), Float.valueOf(vW / mediaRatio)) : new ObjectPair(Float.valueOf(vH * mediaRatio), Float.valueOf(vH));
                }
            } else {
                // STRETCH
                pair = new ObjectPair(vW, vH);
            }
        } else {
            // FIT
            pair = mediaRatio <= areaRatio ? new ObjectPair(Float.valueOf(vH * mediaRatio), Float.valueOf(vH)) : new ObjectPair(Float.valueOf(vW), Float.valueOf(vW / mediaRatio));
        }

        float baseW = ((Number) pair.first).floatValue();
        float baseH = ((Number) pair.second).floatValue();
        if (normalizeRotation(rotationDeg) % 180 != 0) {
            return new ObjectPair(Float.valueOf(baseH / vW), Float.valueOf(baseW / vH));
        }
        return new ObjectPair(Float.valueOf(baseW / vW), Float.valueOf(baseH / vH));
    }
}
