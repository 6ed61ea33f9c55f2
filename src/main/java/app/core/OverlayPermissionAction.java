/*
 * A click action for turning on floating-window video playback. It has three outcomes. Without
 * overlay permission, it shows a prompt and asks for the permission. With confirmation required,
 * it raises a dialog flag. Otherwise, it saves the setting and reports success.
 */
package app.core;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlayPermissionAction implements Function0 {
    /**
     * Captured at construction, so the check uses that snapshot rather than querying permission
     * again on each click.
     */
    public final boolean hasOverlayPermission;
    public final Function1 showMessage;
    public final Context context;
    public final boolean confirmFirst;
    public final Function2 saveSetting;
    public final MutableState dialogState;

    public OverlayPermissionAction(boolean hasOverlayPermission, Function1 showMessage, Context context, boolean confirmFirst, Function2 saveSetting, MutableState dialogState) {
        this.hasOverlayPermission = hasOverlayPermission;
        this.showMessage = showMessage;
        this.context = context;
        this.confirmFirst = confirmFirst;
        this.saveSetting = saveSetting;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        if (!this.hasOverlayPermission) {
            this.showMessage.invoke("请允许“显示在其他应用上层”");
            // reading the static field loads PlayerFloatWindow first
            FrameLayout layout = PlayerFloatWindow.overlayRoot;
            // Only requests the permission. The setting is not saved on this path.
            PlayerFloatWindow.requestOverlayPermission(this.context);
        } else if (this.confirmFirst) {
            // Setting dialogState to true is the only effect of this branch. Nothing is saved
            // until something else acts on that state.
            Boolean flag = true;
            this.dialogState.setValue(flag);
        } else {
            // Stores "on" under the key videoFloatPlay through the supplied saver, then reports
            // success.
            this.saveSetting.invoke("videoFloatPlay", "on");
            this.showMessage.invoke("已开启悬浮窗播放");
        }
        return Unit.INSTANCE;
    }
}
