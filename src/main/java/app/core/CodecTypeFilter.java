package app.core;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * One class covers several callback interfaces. Only apply reads variant.
 */
public final class CodecTypeFilter
        implements ListTransform2, TypeMatcher, ObjectConsumer, CurveFunction, ValueHandler, ThemeColors {
    public static final int DEFAULT_VARIANT = 0;
    public final int variant;

    public CodecTypeFilter(int i) {
        this.variant = i;
    }

    @Override
    public boolean matchesCodecType(int flag, int c0, int c1, int c2, int c3) {
        // Each alternative compares the first three codes exactly. The fourth code must also match
        // unless flag is 2, which waives it.
        return (c0 == 67 && c1 == 79 && c2 == 77 && (c3 == 77 || flag == 2))
            || (c0 == 77 && c1 == 76 && c2 == 76 && (c3 == 84 || flag == 2));
    }

    @Override
    public void accept(Object obj) {
        ((QueuedItem) obj).payload.getClass();
    }

    @Override
    public Object apply(Object obj) {
        // variant 0 maps the source's track groups through a variant-13 filter and returns an
        // immutable result. Variant 3 returns null. Every other variant unwraps a TrackGroupEntry.
        switch (variant) {
            case 0:
                TrackSource trackSource = (TrackSource) obj;
                return ImmutableList.copyOf(AppUtils.transformList(
                        trackSource.getTrackList().trackGroups, new CodecTypeFilter(13)));
            case 3:
                List list = (List) obj;
                return null;
            default:
                return ((TrackGroupEntry) obj).group;
        }
    }

    @Override
    public double map(double d) {
        return d;
    }

    @Override
    public FilteredText filter(AnnotatedText annotatedString) {
        return new FilteredText(annotatedString, ColorDefaults.DEFAULT);
    }

    /**
     * The config is not read: this constructor always produces variant 2.
     */
    public CodecTypeFilter(FilterConfig config) {
        this.variant = 2;
    }
}
