package app.core;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

/**
 * Tracks the velocity of mouse-wheel scrolling, one tracker per axis. Wheel samples are deltas,
 * not positions, so both trackers treat their data points as differential.
 */
public final class WheelVelocityTracker {
    public final VelocityTracker1D xTracker = new VelocityTracker1D(true);
    public final VelocityTracker1D yTracker = new VelocityTracker1D(true);
}
