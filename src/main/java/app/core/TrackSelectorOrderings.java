package app.core;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.google.common.collect.Ordering;

import java.lang.reflect.Field;

/**
 * The ordering media3's DefaultTrackSelector ranks format values with (FORMAT_VALUE_ORDERING: an
 * unset value, -1, sorts below every set value, and set values sort lowest first). The field is
 * private to DefaultTrackSelector and no public member hands it out, so it is read by reflection,
 * looked up once.
 */
public final class TrackSelectorOrderings {
    private static Ordering formatValueOrdering;

    private TrackSelectorOrderings() {
    }

    /** DefaultTrackSelector's ordering of format values. */
    public static synchronized Ordering formatValueOrdering() {
        if (formatValueOrdering == null) {
            try {
                Field field = DefaultTrackSelector.class.getDeclaredField("FORMAT_VALUE_ORDERING");
                field.setAccessible(true);
                formatValueOrdering = (Ordering) field.get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("DefaultTrackSelector has no FORMAT_VALUE_ORDERING", e);
            }
        }
        return formatValueOrdering;
    }
}
