package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import app.core.FO;
import app.core.KA;
import app.core.Vi0;
import app.core.qt;

public final class CharSerializer implements FO {
    public static final CharSerializer INSTANCE = new CharSerializer();
    /**
     * The descriptor is shared, with serial name "kotlin.Char".
     */
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", Vi0.j);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(KA encoder, Object obj) {
        // obj must be a Character; any other type throws ClassCastException.
        encoder.encodeChar(((Character) obj).charValue());
    }

    @Override
    public final Object deserialize(qt decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return Character.valueOf(decoder.decodeChar());
    }
}
