/*
 * Turns device orientation readings into two states and copies them into
 * PlayerLayerKt.defaultIndex and cachedFlag on every known reading. Readings of 55–125 degrees set
 * rotation -1 and landscape; 235–305 set rotation 1 and landscape; 0–25 and 335–359 set landscape
 * false but keep rotation. The gaps between these ranges change neither state, so e.g. 180 leaves
 * both as they were.
 */
package app.core;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.compose.runtime.MutableState;

public final class OrientationTracker extends OrientationEventListener {
    public final MutableState rotation;
    public final MutableState isLandscape;

    public OrientationTracker(Context context, MutableState rotation, MutableState isLandscape) {
        super(context, 2);
        this.rotation = rotation;
        this.isLandscape = isLandscape;
    }

    @Override
    public final void onOrientationChanged(int degrees) {
        // -1 is ORIENTATION_UNKNOWN, reported when the device is near flat; it changes nothing.
        if (degrees == -1) {
            return;
        }
        MutableState rotationState = rotation;
        MutableState landscapeState = isLandscape;
        if (55 <= degrees && degrees < 126) {
            rotationState.setValue(-1);
            landscapeState.setValue(Boolean.TRUE);
        } else if (235 <= degrees && degrees < 306) {
            rotationState.setValue(1);
            landscapeState.setValue(Boolean.TRUE);
        } else if (degrees < 335 && degrees > 25) {
        } else {
            landscapeState.setValue(Boolean.FALSE);
        }
        int intValue = ((Number) rotationState.getValue()).intValue();
        PlayerLayerKt.defaultIndex = intValue;
        Boolean landscape = (Boolean) landscapeState.getValue();
        PlayerLayerKt.cachedFlag = landscape;
    }
}
