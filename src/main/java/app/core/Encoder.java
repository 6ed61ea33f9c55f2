/*
 * Contract for writing values in a serialization format. Primitives and strings are written
 * directly. Structures and collections open an ElementEncoder for their elements. Nested objects
 * go through encodeSerializableValue with a serialization strategy.
 */
package app.core;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerializationStrategy;

public interface Encoder {
    ElementEncoder beginCollection(SerialDescriptor descriptor, int i);

    ElementEncoder beginStructure(SerialDescriptor descriptor);

    void encodeBoolean(boolean z);

    void encodeByte(byte b);

    void encodeChar(char c);

    void encodeDouble(double d);

    void encodeFloat(float f);

    Encoder encodeInline(SerialDescriptor descriptor);

    void encodeInt(int i);

    void encodeLong(long j);

    void encodeNotNullMark();

    void encodeNull();

    void encodeSerializableValue(SerializationStrategy serializer, Object obj);

    void encodeShort(short s);

    void encodeString(String str);

    EventHandler getSerializersModule();
}
