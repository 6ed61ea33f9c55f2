package app.core;
import androidx.media3.decoder.Decoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class NothingSerializer implements KSerializer {
    public static final NothingSerializer INSTANCE = new NothingSerializer();
    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Always throws, because kotlin.Nothing has no values.
        throw new SerializerException("'kotlin.Nothing' does not have instances", 0);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A null argument fails the null check here, before the serializer exception is thrown.
        Void value = (Void) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        throw new SerializerException("'kotlin.Nothing' cannot be serialized", 0);
    }
}
