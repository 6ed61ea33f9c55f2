/*
 * Value holder for one inline parameter: its sorted position, its name and its inline class name,
 * with a defaults-aware constructor that can blank the last two.
 */
package app.core;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An inline parameter of the function.
 */
public final class InlineParameter {
    private final int sortedIndex;
    private final String name;
    private final String inlineClass;

    public InlineParameter(int sortedIndex, String name, String inlineClass) {
        this.sortedIndex = sortedIndex;
        this.name = name;
        this.inlineClass = inlineClass;
    }

    public final String getInlineClass() {
        return this.inlineClass;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSortedIndex() {
        return this.sortedIndex;
    }

    // Bit 2 leaves the name unset, bit 4 the inline class.
    public InlineParameter(int sortedIndex, String name, String inlineClass, int defaults, DefaultConstructorMarker marker) {
        // For example, defaults=6 sets both bits and yields null name and inlineClass, while
        // defaults=2 keeps inlineClass. sortedIndex is always kept, and the marker argument is
        // ignored.
        this(sortedIndex, (defaults & 2) != 0 ? null : name, (defaults & 4) != 0 ? null : inlineClass);
    }

}
