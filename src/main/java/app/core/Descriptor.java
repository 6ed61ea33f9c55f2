package app.core;

/**
 * Describes the shape of a serialized value: its serial name, its kind and its elements by index.
 */
public interface Descriptor {
    String getSerialName();

    /** The kind of the value; two descriptors of the same kind return equal objects. */
    Object getKind();

    int getElementsCount();

    String getElementName(int index);

    /** True for a value class that is serialized as its single element. */
    boolean isInline();

    Descriptor getElementDescriptor(int index);

    boolean isElementOptional(int index);
}
