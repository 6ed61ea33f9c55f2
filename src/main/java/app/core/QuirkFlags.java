/*
 * Computes two boolean flags from a container of device quirks, with i choosing which quirk types
 * are checked. For any i other than 1, the first flag reflects ImageCaptureFailWithAutoFlashQuirk
 * in the container, and the second looks up CrashWhenTakingPhotoWithAutoFlashAEModeQuirk in the
 * DeviceQuirkRegistry map. For i equal to 1, the first flag depends on CaptureIntentPreviewQuirk
 * entries and the second on ImageCaptureFailedForVideoSnapshotQuirk.
 */
package app.core;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;

public final class QuirkFlags {
    public final boolean hasAutoFlashQuirk;
    public final boolean hasPreviewQuirk;

    public QuirkFlags(ImmutableValueContainer immutableValueContainer, int i) {
        if (i != 1) {
            this.hasPreviewQuirk = immutableValueContainer.containsType(ImageCaptureFailWithAutoFlashQuirk.class);
            this.hasAutoFlashQuirk = DeviceQuirkRegistry.quirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
            return;
        }
        // Throws NullPointerException early when the container is null.
        immutableValueContainer.getClass();
        ArrayList dynamicQuirks = new ArrayList();
        ArrayList arrayList = immutableValueContainer.items;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object obj = arrayList.get(i2);
            DeviceQuirk quirk = (DeviceQuirk) obj;
            Class<CaptureIntentPreviewQuirk> quirkType = CaptureIntentPreviewQuirk.class;
            // isAssignableFrom also matches subclasses of the quirk type.
            if (quirkType.isAssignableFrom(quirk.getClass())) {
                dynamicQuirks.add(obj);
            }
        }
        int size2 = dynamicQuirks.size();
        for (int i3 = 0; i3 < size2; i3++) {
            // Stops at the first matching quirk whose a() returns true; if none does, the flag is
            // false.
            if (((CaptureIntentPreviewQuirk) dynamicQuirks.get(i3)).a()) {
                this.hasPreviewQuirk = true;
                this.hasAutoFlashQuirk = immutableValueContainer.containsType(ImageCaptureFailedForVideoSnapshotQuirk.class);
                return;
            }
        }
        this.hasPreviewQuirk = false;
        this.hasAutoFlashQuirk = immutableValueContainer.containsType(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }
}
