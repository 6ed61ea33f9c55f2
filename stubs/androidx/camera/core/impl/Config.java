// Stand-in for CameraX's Config (CameraX is not served here): options, their priorities and the read call.
package androidx.camera.core.impl;

import java.util.Objects;

/** A set of options, each read by its Option key. */
public interface Config {

    /** The value of the option at its highest priority; throws IllegalArgumentException when it is absent. */
    <ValueT> ValueT retrieveOption(Option<ValueT> option);

    /** Priority of an option value; an earlier constant wins over a later one. */
    enum OptionPriority {
        ALWAYS_OVERRIDE,
        HIGH_PRIORITY_REQUIRED,
        REQUIRED,
        OPTIONAL
    }

    /** An option key: its id and the class of its values. Two options are equal when both match. */
    final class Option<T> {
        private final String id;
        private final Class<?> valueClass;

        private Option(String id, Class<?> valueClass) {
            this.id = Objects.requireNonNull(id, "id");
            this.valueClass = Objects.requireNonNull(valueClass, "valueClass");
        }

        public static <T> Option<T> create(String id, Class<?> valueClass) {
            return new Option<>(id, valueClass);
        }

        public String getId() {
            return id;
        }

        public Class<T> getValueClass() {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) valueClass;
            return cls;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Option)) {
                return false;
            }
            Option<?> that = (Option<?>) other;
            return id.equals(that.id) && valueClass.equals(that.valueClass);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, valueClass);
        }

        @Override
        public String toString() {
            return "Option{id=" + id + ", valueClass=" + valueClass + "}";
        }
    }
}
