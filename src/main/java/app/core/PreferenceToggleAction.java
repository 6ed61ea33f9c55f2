/*
 * Click action that flips one of four two-valued preferences, chosen by which. Each case reads its
 * key from values, using a default when the key is missing. It computes the other value, reports
 * it through onChange(key, value) and then passes a matching notice to showMessage. Case 0 handles
 * noimgVideo, 1 handles startup, 2 handles shortcutSwipe, and any other value of which handles
 * scanConfirm.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreferenceToggleAction implements Function0 {
    public final Map values;
    public final Function2 onChange;
    public final Function1 showMessage;
    public final int which;

    public PreferenceToggleAction(Map values, Function2 onChange, Function1 showMessage, int which) {
        this.which = which;
        this.values = values;
        this.onChange = onChange;
        this.showMessage = showMessage;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                String currentVideo = (String) this.values.get("noimgVideo");
                // A missing key counts as the default "hide", so the first toggle stores "show".
                if (currentVideo == null) {
                    currentVideo = "hide";
                }
                // Only an exact "show" flips to "hide"; any other stored text, such as "xyz",
                // becomes "show".
                String nextVideo = currentVideo.equals("show") ? "hide" : "show";
                this.onChange.invoke("noimgVideo", nextVideo);
                String videoMessage = nextVideo.equals("show") ? "无图时视频：显示（嵌入视频如还显示，刷新一下页面）" : "无图时视频：隐藏（嵌入视频如还显示，刷新一下页面）";
                this.showMessage.invoke(videoMessage);
                return Unit.INSTANCE;
            case 1:
                String currentStartup = (String) this.values.get("startup");
                if (currentStartup == null) {
                    currentStartup = "resume";
                }
                // Example: with startup missing, the current value is "resume", the new value is
                // "home", and the home-page notice is shown.
                String nextStartup = currentStartup.equals("home") ? "resume" : "home";
                this.onChange.invoke("startup", nextStartup);
                String startupMessage = nextStartup.equals("home") ? "启动时打开：主页" : "启动时打开：继续上次的标签";
                this.showMessage.invoke(startupMessage);
                return Unit.INSTANCE;
            case 2:
                String currentSwipe = (String) this.values.get("shortcutSwipe");
                if (currentSwipe == null) {
                    currentSwipe = "h";
                }
                String nextSwipe = currentSwipe.equals("v") ? "h" : "v";
                this.onChange.invoke("shortcutSwipe", nextSwipe);
                // The notice is a fixed prefix followed by a direction word picked from the new
                // value.
                this.showMessage.invoke("快捷方式翻页：".concat(nextSwipe.equals("v") ? "上下划" : "左右划"));
                return Unit.INSTANCE;
            default:
                String currentScan = (String) this.values.get("scanConfirm");
                if (currentScan == null) {
                    currentScan = "off";
                }
                // Any value other than "on", including a missing one, switches to "on".
                String nextScan = currentScan.equals("on") ? "off" : "on";
                this.onChange.invoke("scanConfirm", nextScan);
                String scanMessage = nextScan.equals("on") ? "扫码跳转：先确认再打开" : "扫码跳转：扫到直接打开";
                this.showMessage.invoke(scanMessage);
                return Unit.INSTANCE;
        }
    }
}
