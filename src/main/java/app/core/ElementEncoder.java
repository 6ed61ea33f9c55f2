package app.core;
import kotlinx.serialization.Serializer;

/**
 * Encodes the elements of a structure; each element is addressed by its descriptor and index.
 */
public interface ElementEncoder{

    /** Ends encoding of the structure described by the descriptor. */
    void endStructure(Descriptor descriptor);

    /** Returns an encoder for the inline element at the given index. */
    Encoder encodeInlineElement(Descriptor descriptor, int index);

    /**
     * Each of these writes one value as the element at index of the structure given by descriptor.
     */
    void encodeBooleanElement(Descriptor descriptor, int index, boolean value);

    void encodeByteElement(Descriptor descriptor, int index, byte value);

    void encodeShortElement(Descriptor descriptor, int index, short value);

    void encodeIntElement(Descriptor descriptor, int index, int value);

    void encodeLongElement(Descriptor descriptor, int index, long value);

    void encodeFloatElement(Descriptor descriptor, int index, float value);

    void encodeDoubleElement(Descriptor descriptor, int index, double value);

    void encodeCharElement(Descriptor descriptor, int index, char value);

    /**
     * Strings are written the same way as the primitive elements above.
     */
    void encodeStringElement(Descriptor descriptor, int index, String value);

    /** Encodes the value with the given serializer as the element at the given index. */
    void encodeSerializableElement(Descriptor descriptor, int index, Serializer serializer, Object value);
}
