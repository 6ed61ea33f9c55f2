/*
 * Serializes Kotlin durations as ISO-8601 strings for kotlinx.serialization. Decoding parses the
 * string into a DurationValue and rethrows any parse failure with the offending text. Encoding
 * writes an optional minus sign and PT, then hours, minutes and seconds taken from the magnitude.
 * Zero parts are left out where the format allows.
 */
package app.core;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.time.DurationUnit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class DurationSerializer implements KSerializer {
    public static final DurationSerializer INSTANCE = new DurationSerializer();
    /**
     * Declared as a primitive string kind, so formats see a plain string value.
     */
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.time.Duration", DescriptorKinds.STRING);

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        int i = DurationValue.initMarker;
        String decodeString = decoder.decodeString();
        Intrinsics.checkNotNullParameter(decodeString, "value");
        long parsed;
        try {
            parsed = DurationParser.parseIsoDuration(decodeString);
        } catch (IllegalArgumentException e) {
            // The original IllegalArgumentException is kept as the cause.
            throw new IllegalArgumentException(HashUtils.concat("Invalid ISO duration string format: '", decodeString, "'."), e);
        }
        return new DurationValue(parsed);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        long j;
        long j2 = ((DurationValue) obj).rawValue;
        int i = DurationValue.initMarker;
        StringBuilder sb = new StringBuilder();
        if (j2 < 0L) {
            sb.append('-');
        }
        sb.append("PT");
        if (j2 < 0L) {
            // Components are taken from the magnitude so they are never negative; the sign has
            // already been written.
            j = DurationValue.negate(j2);
        } else {
            j = j2;
        }
        long hours = DurationValue.toLong(j, DurationUnit.HOURS);
        boolean infinite = DurationValue.isInfinite(j);
        int minutes;
        if (infinite) {
            minutes = 0;
        } else {
            // Minutes and seconds are remainders after the larger unit. For example, 3725 seconds
            // gives 1 hour, 2 minutes and 5 seconds.
            minutes = (int) (DurationValue.toLong(j, DurationUnit.MINUTES) % 60);
        }
        int seconds = 0;
        if (!DurationValue.isInfinite(j)) {
            seconds = (int) (DurationValue.toLong(j, DurationUnit.SECONDS) % 60);
        }
        int nanoseconds = DurationValue.getNanoseconds(j);
        if (DurationValue.isInfinite(j2)) {
            // An infinite duration is written with this fixed hour count.
            hours = 9999999999999L;
        }
        // z means an hours part is present and z2 a seconds or fraction part. z3 writes minutes
        // when they are nonzero, or when both hours and seconds appear, so 1H0M5S keeps its zero
        // minutes.
        boolean z = hours != 0;
        boolean z2 = (seconds == 0 && nanoseconds == 0) ? false : true;
        boolean z3 = (minutes == 0 && (!z2 || !z)) ? false : true;
        if (z) {
            sb.append(hours);
            sb.append('H');
        }
        if (z3) {
            sb.append(minutes);
            sb.append('M');
        }
        // Seconds are written when nonzero, or when nothing else was written, so a zero duration
        // still gets a seconds part.
        if (z2 || (!z && !z3)) {
            DurationValue.appendFraction(sb, seconds, nanoseconds, 9, "S", true);
        }
        encoder.encodeString(sb.toString());
    }
}
