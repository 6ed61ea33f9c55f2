/*
 * kotlinx.serialization serializer for Kotlin Long, exposed as one shared INSTANCE. It encodes and
 * decodes through the primitive long operations of the encoder and decoder, and reports a
 * primitive descriptor named kotlin.Long.
 */
package app.core;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.Serializer;

import kotlin.jvm.internal.Intrinsics;

public final class LongSerializer implements KSerializer {
    public static final LongSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {

        // A null decoder throws here, before any decoding happens.
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The primitive result is boxed to Long, because deserialize returns Object.
        return decoder.decodeLong();

    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed with longValue. For example, a Double 3.9 is written
        // as 3, and a null or non-Number value throws.
        long value = ((Number) obj).longValue();
        encoder.encodeLong(value);
    }

    static {
        // Created once during class initialisation, together with the descriptor, so getDescriptor
        // never returns null.
        LongSerializer longSerializer = new LongSerializer();
        INSTANCE = longSerializer;
        descriptor = new PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG.INSTANCE);
    }
}
