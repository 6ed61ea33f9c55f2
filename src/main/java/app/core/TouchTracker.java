/*
 * Holds a touch's start point, start time and last position; the last position starts at -10000.
 */
package app.core;

public final class TouchTracker {
   public float lastX = -10000.0F;
   public float lastY = -10000.0F;
   public float startX;
   public float startY;
   public long startTimeMs;
}
