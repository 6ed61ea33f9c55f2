/*
 * Declares a SpringSpec timeline and a float interpolate over a value, start and end; DEFAULT is
 * MotionDefaults.INSTANCE.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;

public interface Interpolator {
   MotionDefaults DEFAULT = MotionDefaults.INSTANCE;

   SpringSpec getTimeline();

   float interpolate(float value, float start, float end);
}
