package app.core;
import androidx.compose.runtime.ValueHolder;

import kotlin.jvm.functions.Function0;

/**
 * Implements a no-argument function that reports whether the holder's current level is above zero.
 * Both classId branches run the same test, so the id does not change the result.
 */
public final class PositiveFloatCheck implements Function0 {
    public final int classId;
    public final ValueHolder $tts;

    public PositiveFloatCheck(ValueHolder valueHolder, int classId) {
        this.classId = classId;
        this.$tts = valueHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The test is a strict greater-than, so 0.5f gives true, while 0.0f, any negative
                // value and NaN give false.
                return Boolean.valueOf(((Number) this.$tts.level.getValue_2()).floatValue() > 0.0f);
            default:
                return Boolean.valueOf(((Number) this.$tts.level.getValue_2()).floatValue() > 0.0f);
        }
    }
}
