package app.core;

import android.content.Context;
import android.widget.FrameLayout;
import app.core.AG0;
import app.core.J20;
import app.core.SF;
import app.core.TF;
import app.core.WF;

public final class OverlayPermissionAction implements SF {
    public final boolean hasOverlayPermission;
    public final TF showMessage;
    public final Context context;
    public final boolean confirmFirst;
    public final WF saveSetting;
    public final J20 dialogState;

    public OverlayPermissionAction(boolean hasOverlayPermission, TF showMessage, Context context, boolean confirmFirst, WF saveSetting, J20 dialogState) {
        this.hasOverlayPermission = hasOverlayPermission;
        this.showMessage = showMessage;
        this.context = context;
        this.confirmFirst = confirmFirst;
        this.saveSetting = saveSetting;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        // Exactly one branch runs. Without the permission, the user is prompted and it is
        // requested. With confirmFirst, only the dialog is opened and nothing is saved. Otherwise
        // the setting is saved at once.
        if (!this.hasOverlayPermission) {
            this.showMessage.invoke("请允许“显示在其他应用上层”");
            // reading the static field loads PlayerFloatWindow first
            FrameLayout layout = PlayerFloatWindow.rootLayout;
            PlayerFloatWindow.requestOverlayPermission(this.context);
        } else if (this.confirmFirst) {
            Boolean flag = true;
            this.dialogState.setValue(flag);
        } else {
            // The setting is written before the confirmation message is shown.
            this.saveSetting.invoke("videoFloatPlay", "on");
            this.showMessage.invoke("已开启悬浮窗播放");
        }
        return AG0.a;
    }
}
