/*
 * Serializes int arrays held in IntArrayBox element by element, using the descriptor from
 * ArraySerializerBase. writeContent encodes the first i ints. Decoding starts from toBuilder or
 * empty and appends each decoded int to an IntBufferBuilder.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class IntArraySerializer extends ArraySerializerBase {
    /**
     * Shared instance whose elements go through IntElementSerializer.INSTANCE.
     */
    public static final IntArraySerializer DEFAULT = new IntArraySerializer(IntElementSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object obj) {
        int[] values = ((IntArrayBox) obj).values;
        Intrinsics.checkNotNullParameter(values, "$this$collectionSize");
        return values.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, Object obj) {
        IntBufferBuilder builder = (IntBufferBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        int decodeInt = decoder.decodeInlineElement(this.descriptor, i).decodeInt();
        // Room is ensured before the write, and position is post-incremented. The int lands at the
        // old position; for example, position 3 writes slot 3 and leaves position at 4.
        ArrayBuilders.ensureRoom(builder);
        int i2 = builder.position;
        builder.position = i2 + 1;
        builder.buffer[i2] = decodeInt;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] values = ((IntArrayBox) obj).values;
        Intrinsics.checkNotNullParameter(values, "$this$toBuilder");
        IntBufferBuilder builder = new IntBufferBuilder();
        // The builder starts with values as its buffer and position at values.length, so decoded
        // elements are appended after the existing ones. ensureCapacity(10) is called afterwards.
        builder.buffer = values;
        builder.position = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new IntArrayBox(new int[0]);
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int i) {
        int[] content = ((IntArrayBox) obj).values;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Writes indices 0 to i−1 in order; i comes from the caller and must not exceed the array
        // length.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeInlineElement(this.descriptor, i2).encodeInt(content[i2]);
        }
    }

    public IntArraySerializer(ValueSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }
}
