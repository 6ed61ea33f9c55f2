package app.core;

import app.core.Ov0;

public final class MotionDefaults {
    public static final MotionDefaults INSTANCE = new MotionDefaults();

    /**
     * Built once when the class loads; every reader shares these same instances.
     */
    public static final Ov0 DEFAULT_SPRING = BodyKt.spring(0.0f, 0.0f, null, 7);
    public static final FloatSpec DEFAULT_FLOAT_SPEC = new FloatSpec(0);
}
