package app.core;
import androidx.media3.decoder.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.Serializer;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanSerializer implements Serializer {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Boolean", PlaybackKind.idleKind);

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
        // A non-Boolean value throws ClassCastException, and null throws NullPointerException on
        // unboxing.
        encoder.encodeBoolean(((Boolean) value).booleanValue());
    }
}
