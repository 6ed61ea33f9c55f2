package app.core;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import app.core.qp;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.foundation.layout.ColumnScope;

/**
 * Builds the video section of a settings group card as a composable body with four rows: a switch
 * for keeping playback speed, the landscape orientation choice, floating-window playback and the
 * long-press boost speed. Each row's click action is kept with the composer's remembered values
 * and is rebuilt only when a value it captures changes, or on first composition. The overlay row's
 * text is based on a live overlay-permission check combined with the enabled flag. The boost row
 * reads its speed from the draft map under "videoBoost".
 */
public final class VideoSettingsCard implements Function3 {
    public final boolean $videoSpeedPersist;
    public final Function2 $settingsMode;
    public final Function1 $win;
    public final SettingsMode $videoOrientationMode;
    public final Context $context;
    public final boolean $floatWindowEnabled;
    public final Map $draft;
    public final MutableState $launcher;

    public VideoSettingsCard(boolean videoSpeedPersist, Function2 settingsMode, Function1 propChangeHandler, SettingsMode orientationMode, Context context, boolean floatWindowEnabled, Map map, MutableState launcher) {
        this.$videoSpeedPersist = videoSpeedPersist;
        this.$settingsMode = settingsMode;
        this.$win = propChangeHandler;
        this.$videoOrientationMode = orientationMode;
        this.$context = context;
        this.$floatWindowEnabled = floatWindowEnabled;
        this.$draft = map;
        this.$launcher = launcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope groupScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int flags = (Integer) obj3;
        Intrinsics.checkNotNullParameter(groupScope, "$this$GroupCard");
        // The body runs unless the composer allows skipping. For example, flags of 16 allow a skip
        // while 17 forces execution. When the body is skipped, skipToGroupEnd keeps the composer's
        // group structure consistent.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            // The trace calls run only while tracing is active. They label this body for profiling
            // and do not affect the UI.
            if (qp.isTraceInProgress()) {
                qp.traceEventStart(88234326, flags, -1, "com.lannoro.ui.SettingsPage.<anonymous>.<anonymous> (PageSettings.kt:566)");
            }
            boolean videoSpeedPersist = this.$videoSpeedPersist;
            boolean changed = composer.changed(videoSpeedPersist);
            Function2 settingsMode = this.$settingsMode;
            // Non-short-circuit | makes every changed call on each composition, so the composer
            // reads its stored values in the same order every time.
            boolean changed1 = changed | composer.changed(settingsMode);
            Function1 propChangeHandler = this.$win;
            boolean changed2 = changed1 | composer.changed(propChangeHandler);
            Object rememberedValue5 = composer.rememberedValue();
            // An empty slot means first composition. The toggle action is then created and stored,
            // and after that it is reused until the speed flag, mode or handler changes.
            if (changed2 || rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = new ToggleSettingAction(videoSpeedPersist, settingsMode, propChangeHandler, 0);
                composer.updateRememberedValue(rememberedValue5);
            }
            BuiltinPageKt.switchSettingRow("下一个视频保持倍速", videoSpeedPersist, "看完一个 2 倍速的视频，下个视频自动接着 2 倍速；关掉则每个视频都从 1 倍速开始", false, false, (Function0) rememberedValue5, composer, 390, 24);
            SettingsMode orientationMode = this.$videoOrientationMode;
            // Ordinals 0, 1 and 2 map to the three orientation labels. Any other ordinal throws
            // NoWhenBranchMatchedException.
            int ordinal = orientationMode.ordinal();
            String str;
            if (ordinal == 0) {
                str = "智能横屏 ›";
            } else if (ordinal == 1) {
                str = "保持竖屏 ›";
            } else if (ordinal == 2) {
                str = "跟随系统 ›";
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // The cached action is keyed on the orientation's ordinal, so switching the mode
            // rebuilds the navigation action.
            boolean changed3 = composer.changed(orientationMode.ordinal()) | composer.changed(settingsMode) | composer.changed(propChangeHandler);
            Object rememberedValue6 = composer.rememberedValue();
            if (changed3 || rememberedValue6 == Composer.Companion.getEmpty()) {
                rememberedValue6 = new NavigationHandler(orientationMode, settingsMode, propChangeHandler, 29);
                composer.updateRememberedValue(rememberedValue6);
            }
            BuiltinPageKt.settingRow("横屏视频默认方向", "智能横屏会让横向视频直接横屏；播放器内的转屏按钮随时可以临时切换", str, false, false, (Function0) rememberedValue6, composer, 54, 56);
            FrameLayout frameLayout = PlayerFloatWindow.overlayRoot;
            Context context = this.$context;
            // Permission is checked again on each run. When it is not granted, the row shows the
            // authorization label whatever floatWindowEnabled says. When it is granted, the label
            // reflects the enabled flag: enabled shows the on label and disabled shows the off
            // label.
            boolean canDrawOverlays = PlayerFloatWindow.canDrawOverlays(context);
            boolean floatWindowEnabled = this.$floatWindowEnabled;
            String str2 = canDrawOverlays ? floatWindowEnabled ? "已开启：从播放器进入小窗后切到其他应用，只有视频窗口继续悬浮播放" : "权限已允许；开启后，视频小窗可以悬浮在其他应用上面继续播放（现在功能关闭，切到其他应用会暂停）" : "未授权：开启后，视频小窗可以悬浮在其他应用上面继续播放；现在小窗只能在浏览器内使用，切到其他应用会暂停";
            String str3 = !canDrawOverlays ? "去授权 ›" : floatWindowEnabled ? "开 ›" : "关 ›";
            // The context is compared by instance, whereas the booleans and handlers use changed.
            boolean changed4 = composer.changed(canDrawOverlays) | composer.changed(propChangeHandler) | composer.changedInstance(context) | composer.changed(floatWindowEnabled) | composer.changed(settingsMode);
            Object rememberedValue7 = composer.rememberedValue();
            if (changed4 || rememberedValue7 == Composer.Companion.getEmpty()) {
                rememberedValue7 = new OverlayPermissionAction(canDrawOverlays, propChangeHandler, context, floatWindowEnabled, settingsMode, this.$launcher);
                composer.updateRememberedValue(rememberedValue7);
            }
            BuiltinPageKt.settingRow("悬浮窗播放", str2, str3, false, false, (Function0) rememberedValue7, composer, 6, 56);
            List list = BoostSpeed.options;
            // A change in the parsed speed, and not in the raw draft string, is what rebuilds the
            // boost action below.
            float speed = BoostSpeed.parse((String) this.$draft.get("videoBoost"));
            // The row value is the formatted speed followed by " ›".
            String str4 = StringFormat.join(BoostSpeed.format(speed), " ›");
            boolean changed5 = composer.changed(speed) | composer.changed(settingsMode) | composer.changed(propChangeHandler);
            Object rememberedValue8 = composer.rememberedValue();
            if (changed5 || rememberedValue8 == Composer.Companion.getEmpty()) {
                rememberedValue8 = new BoostSpeedHandler(speed, settingsMode, propChangeHandler);
                composer.updateRememberedValue(rememberedValue8);
            }
            BuiltinPageKt.settingRow("长按快进倍速", "播放时长按画面快进，松手恢复原速", str4, false, false, (Function0) rememberedValue8, composer, 54, 56);
            if (qp.isTraceInProgress()) {
                qp.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
