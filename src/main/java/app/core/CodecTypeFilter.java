/*
 * One class implements several function interfaces. The variant, fixed at construction, chooses
 * what apply returns, and the other methods ignore it.
 */
package app.core;

import com.google.common.collect.ImmutableList;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import app.core.TrackSource.TrackGroupEntry;

import java.util.List;

public final class CodecTypeFilter
        implements Function, Id3Decoder.FramePredicate, Consumer, DoubleFunction, VisualTransformation {
    public static final int DEFAULT_VARIANT = 0;
    public final int variant;

    public CodecTypeFilter(int i) {
        this.variant = i;
    }

    /**
     * Keeps ID3 frames whose first three id characters match one of two fixed triples. The fourth
     * character must match too, unless the first argument (the major version Id3Decoder passes) is
     * 2.
     */
    @Override
    public boolean evaluate(int flag, int c0, int c1, int c2, int c3) {
        return (c0 == 67 && c1 == 79 && c2 == 77 && (c3 == 77 || flag == 2))
            || (c0 == 77 && c1 == 76 && c2 == 76 && (c3 == 84 || flag == 2));
    }

    @Override
    public void accept(Object obj) {
        ((QueuedItem) obj).payload.getClass();
    }

    @Override
    public Object apply(Object obj) {
        switch (variant) {
            case 0:
                TrackSource trackSource = (TrackSource) obj;
                // Lists.transform gives a lazy view, so copyOf freezes the mapped groups. The
                // nested filter with variant 13 falls to the default case and returns each entry's
                // group.
                return ImmutableList.copyOf(Lists.transform(
                        trackSource.getTrackList().trackGroups, new CodecTypeFilter(13)));
            case 3:
                List list = (List) obj;
                return null;
            default:
                return ((TrackGroupEntry) obj).group;
        }
    }

    @Override
    public double invoke(double d) {
        return d;
    }

    @Override
    public TransformedText filter(AnnotatedString annotatedString) {
        return new TransformedText(annotatedString, ColorDefaults.DEFAULT);
    }

    /**
     * The config is not read; this constructor always gives variant 2, which apply handles in the
     * default case.
     */
    public CodecTypeFilter(FilterConfig config) {
        this.variant = 2;
    }
}
