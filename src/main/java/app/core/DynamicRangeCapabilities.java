/*
 * Reports RangeSpec.DEFAULT as the only supported dynamic range and also returns it as the
 * constraint set for that range. toProfiles gives null. A shared PlayerListener wraps one
 * instance.
 */
package app.core;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.Set;

public final class DynamicRangeCapabilities implements DynamicRangeSupport {
    public static final PlayerListener provider = new PlayerListener(new DynamicRangeCapabilities(), 5);
    public static final Set supportedRanges = Collections.singleton(RangeSpec.DEFAULT);

    @Override
    public final Set getConstraints(RangeSpec range) {
        // Any other range fails the argument check, which puts the rejected range in its message.
        BrowserUtils.checkArgumentMessage(RangeSpec.DEFAULT.equals(range), "DynamicRange is not supported: " + range);
        return supportedRanges;
    }

    @Override
    public final DynamicRangeProfiles toProfiles() {
        return null;
    }

    @Override
    public final Set getSupportedRanges() {
        return supportedRanges;
    }
}
