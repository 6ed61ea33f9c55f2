/*
 * Encodes and decodes Boolean values for kotlinx.serialization. Decoding reads a primitive boolean
 * and boxes it; encoding unboxes the given value. One shared INSTANCE and one static descriptor,
 * named kotlin.Boolean with kind BOOLEAN, describe the format.
 */
package app.core;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.Serializer;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanSerializer implements KSerializer {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final PrimitiveSerialDescriptor DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return Boolean.valueOf(decoder.decodeBoolean());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast requires a Boolean: a value of another type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        encoder.encodeBoolean(((Boolean) value).booleanValue());
    }
}
