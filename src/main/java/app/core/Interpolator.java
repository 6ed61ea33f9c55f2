package app.core;

/**
 * Interface fields are implicitly static, so DEFAULT is shared by every implementation.
 */
public interface Interpolator {
   MotionDefaults DEFAULT = MotionDefaults.INSTANCE;

   SpringSpec getTimeline();

   float interpolate(float value, float start, float end);
}
