// Stand-in for CameraX's MutableOptionsBundle (CameraX is not served here): create, insertOption and retrieveOption.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Options kept in id order; each option holds one value per priority, and a read returns the value of
 * the highest priority present.
 */
public final class MutableOptionsBundle implements Config {
    private final TreeMap<Option<?>, Map<OptionPriority, Object>> options =
            new TreeMap<>((a, b) -> a.getId().compareTo(b.getId()));

    private MutableOptionsBundle() {
    }

    /** An empty bundle. */
    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    /** Inserts the value with OPTIONAL priority. */
    public <ValueT> void insertOption(Option<ValueT> option, ValueT value) {
        insertOption(option, OptionPriority.OPTIONAL, value);
    }

    /**
     * Inserts the value under the given priority. A different value where both the present highest
     * priority and the new one are ALWAYS_OVERRIDE, or both REQUIRED, is a conflict and throws
     * IllegalArgumentException.
     */
    public <ValueT> void insertOption(Option<ValueT> option, OptionPriority priority, ValueT value) {
        Map<OptionPriority, Object> values = options.get(option);
        if (values == null) {
            values = new EnumMap<>(OptionPriority.class);
            options.put(option, values);
            values.put(priority, value);
            return;
        }
        OptionPriority highest = Collections.min(values.keySet());
        Object current = values.get(highest);
        if (!Objects.equals(current, value) && hasConflict(highest, priority)) {
            throw new IllegalArgumentException("Option values conflicts: " + option.getId()
                    + ", existing value (" + highest + ")=" + current
                    + ", conflicting (" + priority + ")=" + value);
        }
        values.put(priority, value);
    }

    @Override
    public <ValueT> ValueT retrieveOption(Option<ValueT> option) {
        Map<OptionPriority, Object> values = options.get(option);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        @SuppressWarnings("unchecked")
        ValueT value = (ValueT) values.get(Collections.min(values.keySet()));
        return value;
    }

    private static boolean hasConflict(OptionPriority existing, OptionPriority added) {
        return (existing == OptionPriority.ALWAYS_OVERRIDE && added == OptionPriority.ALWAYS_OVERRIDE)
                || (existing == OptionPriority.REQUIRED && added == OptionPriority.REQUIRED);
    }
}
