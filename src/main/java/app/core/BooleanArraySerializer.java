/*
 * Serializes boolean arrays through the primitive-array base. Writing encodes each element by
 * index. Reading decodes one element at a time and appends it to a BooleanArrayBuilder, and
 * toBuilder turns an existing array into a builder for further appends.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanArraySerializer extends PrimitiveArraySerializer {
    /**
     * Shared instance whose elements use BooleanSerializer.
     */
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(BooleanSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object obj) {
        boolean[] it = (boolean[]) obj;
        Intrinsics.checkNotNullParameter(it, "<this>");
        return it.length;
    }

    @Override
    public final Object empty() {
        // Returns a new zero-length array on each call.
        return new boolean[0];
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object builder) {
        BooleanArrayBuilder builder2 = (BooleanArrayBuilder) builder;
        Intrinsics.checkNotNullParameter(builder2, "builder");
        // The index names the descriptor element, but the value is stored at the builder's
        // position, so elements land in the order they are decoded.
        boolean bDecodeBooleanElement = decoder.decodeBooleanElement(this.descriptor, index);
        ArrayBuilderDefaults.ensureCapacity(builder2);
        boolean[] zArr = builder2.buffer;
        int i = builder2.position;
        builder2.position = i + 1;
        zArr[i] = bDecodeBooleanElement;
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int size) {
        boolean[] content = (boolean[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // size must not exceed content.length, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            encoder.encodeBooleanElement(this.descriptor, i, content[i]);
        }
    }

    @Override
    public final Object toBuilder(Object obj) {
        boolean[] toBuilder = (boolean[]) obj;
        Intrinsics.checkNotNullParameter(toBuilder, "<this>");
        BooleanArrayBuilder booleanArrayBuilder = new BooleanArrayBuilder();
        // The builder starts on the given array with position at its end, so further elements
        // follow the existing ones.
        booleanArrayBuilder.buffer = toBuilder;
        booleanArrayBuilder.position = toBuilder.length;
        booleanArrayBuilder.ensureCapacity(10);
        return booleanArrayBuilder;
    }

    public BooleanArraySerializer(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }
}
