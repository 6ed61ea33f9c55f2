/*
 * Renders the body of a settings group card as a composable lambda. The rows are a switch for
 * sequential video auto-play, a translation entry, a target-language entry, an ad-block switch
 * with live block statistics, a no-image switch, and a switch for showing video in no-image mode.
 * Each row's click action is kept in the composer's remembered slots and rebuilt only on first
 * composition or when a captured value it depends on reports a change. The settings and
 * videoSettings maps are read on every pass that runs, so the rows show their current contents.
 */
package app.core;

import com.lannoro.ui.AdBlocker;

import java.util.Collection;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function3;

public final class SettingsPageContent implements Function3 {
    public final boolean autoNext;
    public final Function2 content;
    public final Function1 onAutoNextChange;
    public final String targetLanguage;
    public final Map settings;
    public final Function1 onAdBlockChange;
    public final Map videoSettings;

    public SettingsPageContent(boolean autoNext, Function2 content, Function1 onAutoNextChange, String targetLanguage, Map settings, Function1 onAdBlockChange, Map videoSettings) {
        this.autoNext = autoNext;
        this.content = content;
        this.onAutoNextChange = onAutoNextChange;
        this.targetLanguage = targetLanguage;
        this.settings = settings;
        this.onAdBlockChange = onAdBlockChange;
        this.videoSettings = videoSettings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope $this$GroupCard = (ColumnScope) obj;
        Composer $composer = (Composer) obj2;
        int i = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter($this$GroupCard, "$this$GroupCard");
        // When the composer decides this pass can be skipped, skipToGroupEnd bypasses the whole
        // body and nothing is read.
        if ($composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt2.isTraceInProgress()) {
                // Trace start and end are emitted only while tracing is in progress, bracketing
                // the body.
                ComposerKt2.traceEventStart(-343846318, i, -1, "com.lannoro.ui.SettingsPage.<anonymous>.<anonymous> (PageSettings.kt:350)");
            }
            boolean z = this.autoNext;
            // The non-short-circuit | makes every changed call run, which keeps the composer's
            // slot reads in the same order on every pass.
            boolean changed = $composer.changed(z) | $composer.changed(this.content) | $composer.changed(this.onAutoNextChange);
            Object obj4 = $composer.rememberedValue();
            // Example: on first composition, rememberedValue returns the empty marker, so the
            // action is built and stored. Later passes reuse it until autoNext, content or
            // onAutoNextChange changes.
            if (changed || obj4 == Composer.Companion.getEmpty()) {
                obj4 = new ToggleSettingAction(z, this.content, this.onAutoNextChange, 1);
                $composer.updateRememberedValue(obj4);
            }
            BuiltinPageKt.switchItem("序列视频自动联播", z, "只对识别为同一序列的视频生效；关闭后仍会展示下一条，但不会自动播放", false, false, (Function0) obj4, $composer, 390, 24);
            boolean changed1 = $composer.changed(this.onAutoNextChange);
            Object obj5 = $composer.rememberedValue();
            if (changed1 || obj5 == Composer.Companion.getEmpty()) {
                obj5 = new ActionDispatcher(18, this.onAutoNextChange);
                $composer.updateRememberedValue(obj5);
            }
            BuiltinPageKt.clickItem("自动翻译（内置功能）", "英文网页自动译成中文（翻译是浏览器基础能力，不用装任何扩展）", "常开", false, false, (Function0) obj5, $composer, 438, 56);
            String targetLanguage = this.targetLanguage;
            // The trailing text is the language followed by a chevron; a targetLanguage of "en"
            // becomes "en ›".
            String str = targetLanguage.concat(" ›");
            boolean x = $composer.changed(targetLanguage) | $composer.changed(this.content) | $composer.changed(this.onAutoNextChange);
            Object obj6 = $composer.rememberedValue();
            if (x || obj6 == Composer.Companion.getEmpty()) {
                obj6 = new PrefCycleAction(targetLanguage, this.content, this.onAutoNextChange, 0);
                $composer.updateRememberedValue(obj6);
            }
            Composer $composer2 = $composer;
            BuiltinPageKt.clickItem("翻译目标语言", null, str, false, false, (Function0) obj6, $composer2, 6, 58);
            // Only a stored Boolean true counts as on; a missing key or any other value shows the
            // switch off.
            boolean z2 = Intrinsics.areEqual(this.settings.get("adblock"), true);
            boolean changed2 = $composer2.changed(this.onAdBlockChange);
            Object obj7 = $composer2.rememberedValue();
            if (changed2 || obj7 == Composer.Companion.getEmpty()) {
                obj7 = new ActionDispatcher(19, this.onAdBlockChange);
                $composer2.updateRememberedValue(obj7);
            }
            BuiltinPageKt.switchItem("广告拦截（内置功能）", z2, "开启后广告与追踪请求在下载前就被掐掉，根本不进入页面", false, false, (Function0) obj7, $composer2, 390, 24);
            // Each branch below opens exactly one replace group, and the matching endReplaceGroup
            // closes it, so the group nesting stays balanced whichever path runs. The empty
            // branches open an empty group with a shared key.
            if (Intrinsics.areEqual(this.settings.get("adblock"), true)) {
                $composer2.startReplaceGroup(-27106499);
                AdBlocker adBlocker = AdBlocker.INSTANCE;
                int totalAd = adBlocker.getShownAd();
                int totalTrack = adBlocker.getShownTrack();
                // Statistics appear only once something was blocked; with both counts at zero, the
                // row is omitted. Example: totals of 3 and 2 render as "广告 3 · 追踪 2".
                if (totalAd + totalTrack > 0) {
                    $composer2.startReplaceGroup(-26982003);
                    String stats = "广告 " + totalAd + " · 追踪 " + totalTrack;
                    boolean changed3 = $composer2.changed(this.onAutoNextChange);
                    Object obj8 = $composer2.rememberedValue();
                    if (changed3 || obj8 == Composer.Companion.getEmpty()) {
                        obj8 = new ActionDispatcher(20, this.onAutoNextChange);
                        $composer2.updateRememberedValue(obj8);
                    }
                    BuiltinPageKt.clickItem("本次累计拦截", null, stats, false, false, (Function0) obj8, $composer2, 3078, 50);
                    // At most the first 8 recent hits are listed, and an empty list skips the row.
                    Collection recentHits = CollectionsKt.take(adBlocker.getRecentHits(), 8);
                    if (!recentHits.isEmpty()) {
                        $composer2.startReplaceGroup(-26625069);
                        Object converter = $composer2.rememberedValue();
                        // The converter has no inputs, so it is created once and reused on every
                        // later pass.
                        if (converter == Composer.Companion.getEmpty()) {
                            Object newConverter = new ValueConverter(0);
                            $composer2.updateRememberedValue(newConverter);
                            converter = newConverter;
                        }
                        // Hits are joined one per line, each mapped through the converter.
                        String hosts = ListsKt.joinToString(recentHits, "\n", null, null, (Function1) converter, 30);
                        boolean changed4 = $composer2.changed(this.onAutoNextChange);
                        Object obj9 = $composer2.rememberedValue();
                        if (changed4 || obj9 == Composer.Companion.getEmpty()) {
                            obj9 = new ActionDispatcher(21, this.onAutoNextChange);
                            $composer2.updateRememberedValue(obj9);
                        }
                        BuiltinPageKt.clickItem("最近拦截（原始记录，前 8 条）", hosts, null, false, false, (Function0) obj9, $composer2, 3078, 52);
                    } else {
                        $composer2.startReplaceGroup(-43435408);
                    }
                    $composer2.endReplaceGroup();
                } else {
                    $composer2.startReplaceGroup(-43435408);
                }
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-43435408);
            }
            $composer2.endReplaceGroup();
            boolean noImage = Intrinsics.areEqual(this.settings.get("noimg"), true);
            boolean changed5 = $composer2.changed(this.onAdBlockChange);
            Object obj10 = $composer2.rememberedValue();
            if (changed5 || obj10 == Composer.Companion.getEmpty()) {
                obj10 = new ActionDispatcher(22, this.onAdBlockChange);
                $composer2.updateRememberedValue(obj10);
            }
            BuiltinPageKt.switchItem("无图模式", noImage, "图片、广告图全部不显示且不留占位；含图片的链接整体消失", false, false, (Function0) obj10, $composer2, 3462, 16);
            Map videoSettings = this.videoSettings;
            // A missing noimgVideo entry defaults to "hide". The switch is on only for the exact
            // value "show", and the subtitle text follows the same test.
            String noImgVideo = (String) videoSettings.get("noimgVideo");
            if (noImgVideo == null) {
                noImgVideo = "hide";
            }
            String mode = noImgVideo;
            // The action is rebuilt when the videoSettings instance, content or onAutoNextChange
            // changes.
            boolean changed6 = $composer2.changedInstance(videoSettings) | $composer2.changed(this.content) | $composer2.changed(this.onAutoNextChange);
            Object obj11 = $composer2.rememberedValue();
            if (changed6 || obj11 == Composer.Companion.getEmpty()) {
                obj11 = new PreferenceToggleAction(videoSettings, this.content, this.onAutoNextChange, 0);
                $composer2.updateRememberedValue(obj11);
            }
            BuiltinPageKt.switchItem("无图时显示视频", Intrinsics.areEqual(mode, "show"), mode.equals("show") ? "开着：无图模式只藏图片，视频照常显示" : "关了：无图模式连视频也一并隐藏（当前页刷新后生效）", true, false, (Function0) obj11, $composer2, 3078, 16);
            if (ComposerKt2.isTraceInProgress()) {
                ComposerKt2.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // Unit.INSTANCE is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
