/*
 * Flips one on/off setting and shows a toast. It saves the opposite of enabled under a key chosen
 * by mode, then shows the message that matches the new value. Mode 0 is videoSpeedKeep, 1
 * videoAutoPlay, 2 autoHide and 3 desktop; any other mode is pullRefresh. In every branch
 * saveSetting runs before showToast, and the value saved is the string "on" or "off", not a
 * boolean.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleSettingAction implements Function0 {

    public final int mode;
    /**
     * This is the current state of the setting. true leads to saving "off", and false leads to
     * saving "on".
     */
    public final boolean enabled;
    public final Function2 saveSetting;

    public final Function1 showToast;
    public ToggleSettingAction(boolean enabled, Function2 saveSetting, Function1 showToast, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.saveSetting = saveSetting;
        this.showToast = showToast;}

    @Override
    public final Object invoke() {
        switch (mode){
        case 3: {
            // The toast is chosen from the new value. For example, when enabled is true, "off" is
            // saved and the second message is shown.
            String newValue = this.enabled?"off":"on";
            this.saveSetting.invoke("desktop", newValue);
            Function1 toast = this.showToast;
            toast.invoke(newValue.equals("on")?"已切成电脑版：正在重新加载当前页":"已回到手机版：正在重新加载当前页");

            return Unit.INSTANCE; }
        case 1: {
            String newValue2 = this.enabled?"off":"on";
            this.saveSetting.invoke("videoAutoPlay", newValue2);
            Function1 toast = this.showToast;
            toast.invoke(newValue2.equals("on")?"已开启：序列视频会自动播放下一条":"已关闭：序列视频只展示下一条，不自动播放");

            return Unit.INSTANCE; }
        case 0: {
            String newValue3 = this.enabled?"off":"on";
            this.saveSetting.invoke("videoSpeedKeep", newValue3);
            Function1 toast = this.showToast;
            toast.invoke(newValue3.equals("on")?"已开启：下个视频保持现在的倍速":"已关闭：每个视频都从 1 倍速开始");

            return Unit.INSTANCE;
        }
        case 2: {
            String newValue4 = this.enabled?"off":"on";
            this.saveSetting.invoke("autoHide", newValue4);

            this.showToast.invoke(newValue4.equals("on")?"已开启：往下滚就收底栏":"已关掉底栏自动隐藏");

            return Unit.INSTANCE; }
        // Any mode other than 0 to 3 lands here and toggles pullRefresh.
        default: {
            String newValue5 = this.enabled?"off":"on";
            this.saveSetting.invoke("pullRefresh", newValue5);

            this.showToast.invoke(newValue5.equals("on")?"已开启下拉刷新":"已关掉下拉刷新");

            return Unit.INSTANCE;
        }
        }
    }

}
