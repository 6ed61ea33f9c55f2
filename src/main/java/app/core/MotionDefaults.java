/*
 * Shared motion constants: a default spring built by BodyKt.spring and a FloatSpec built from 0.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;

public final class MotionDefaults {
    public static final MotionDefaults INSTANCE = new MotionDefaults();

    public static final SpringSpec DEFAULT_SPRING = BodyKt.spring(0.0f, 0.0f, null, 7);
    public static final FloatSpec DEFAULT_FLOAT_SPEC = new FloatSpec(0);
}
