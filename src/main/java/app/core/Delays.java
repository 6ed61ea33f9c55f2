package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Modifier materialization under the names some Java composables use before they emit a layout
 * node. Every name does what ComposedModifierKt.materializeModifier does: it expands the composed
 * elements of the modifier in the current composition and returns the resulting plain modifier.
 */
public class Delays {
    protected Delays() {
    }

    /** Returns modifier with its composed elements expanded in composer's composition. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The same as materializeModifier. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The same as materializeModifier. */
    public static Modifier composed(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * Adds to modifier a callback that gets the layout coordinates of the element each time its
     * global position may have changed (Modifier.onGloballyPositioned).
     */
    public static Modifier withCallback(Modifier modifier, Function1 onPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onPositioned);
    }

    /** The same as materializeModifier. */
    public static Modifier getComposeSandbox2(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * Adds the byte range [start, end] (both inclusive) to ranges, a list of [start, end] pairs,
     * and returns a new list sorted by start in which overlapping or touching ranges are merged.
     * For example, adding [5, 9] to [[0, 4], [12, 20]] gives [[0, 9], [12, 20]].
     */
    public static List<List<Long>> addRange(long start, long end, List<List<Long>> ranges) {
        ArrayList<long[]> all = new ArrayList<long[]>();
        for (List<Long> range : ranges) {
            all.add(new long[] {range.get(0).longValue(), range.get(1).longValue()});
        }
        all.add(new long[] {start, end});
        Collections.sort(all, (a, b) -> Long.compare(a[0], b[0]));
        ArrayList<List<Long>> merged = new ArrayList<List<Long>>();
        long curStart = all.get(0)[0];
        long curEnd = all.get(0)[1];
        for (int i = 1; i < all.size(); i++) {
            long[] next = all.get(i);
            if (next[0] <= curEnd + 1) {
                curEnd = Math.max(curEnd, next[1]);
            } else {
                merged.add(Arrays.asList(Long.valueOf(curStart), Long.valueOf(curEnd)));
                curStart = next[0];
                curEnd = next[1];
            }
        }
        merged.add(Arrays.asList(Long.valueOf(curStart), Long.valueOf(curEnd)));
        return merged;
    }

    /**
     * Decodes the first length bytes of data as an image with BitmapFactory. When maximumOutputDimension
     * is not -1, the image is sampled down by powers of two until its larger side fits it; the
     * bitmap is turned by the image's EXIF rotation. Undecodable data throws an IOException.
     */
    public static android.graphics.Bitmap decodeBitmap(byte[] data, int length, int maximumOutputDimension) throws java.io.IOException {
        android.graphics.BitmapFactory.Options options = null;
        if (maximumOutputDimension != -1) {
            options = new android.graphics.BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeByteArray(data, 0, length, options);
            int largerDimension = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (largerDimension > maximumOutputDimension) {
                options.inSampleSize *= 2;
                largerDimension /= 2;
            }
        }
        return androidx.media3.datasource.BitmapUtil.decode(data, length, options);
    }
}
