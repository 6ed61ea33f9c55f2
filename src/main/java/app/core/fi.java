package app.core;

import androidx.collection.MutableObjectList;

/**
 * Small shared helpers that several classes call for string building, errors and list edits.
 */
public final class fi {
    private fi() {
    }

    /**
     * Appends the value and then the suffix to the builder and returns the whole text.
     */
    public static String o(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the exception a failed not-null requirement throws, carrying the given message.
     */
    public static IllegalStateException p(String message) {
        return new IllegalStateException(message);
    }

    /**
     * Removes and returns the element that stands the given count from the end of the list, so a
     * count of 1 takes the last element.
     */
    public static Object g(int fromEnd, MutableObjectList list) {
        return list.removeAt(list.getSize() - fromEnd);
    }

    /**
     * Returns the number between the prefix and the suffix, as in "已加入 3 个网址".
     */
    public static String i(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
