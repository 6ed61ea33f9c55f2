/*
 * Builds the whole settings page body. Invoke, called with a ColumnScope receiver, emits a fixed
 * sequence of section titles, each followed by a group card whose content is another composable
 * lambda built from this object's fields. The constructor only copies its arguments, and invoke
 * reads them on every composition, so updated values reach the cards through fresh lambda
 * instances. Between the second and third sections it registers an activity-result launcher whose
 * handle goes to the extension-center card. The page ends with a fixed footnote, and all of it
 * runs inside one skip check and optional trace event.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.content.Context;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function3;

public final class SettingsPageContent2 implements Function3 {
    /**
     * Each field is written once by the constructor and only read by invoke, which forwards it to
     * one or more card lambdas. The declaration order here differs from the constructor's
     * parameter order.
     */
    public final Context context;
    public final String themeValue;
    public final String layoutValue;
    /**
     * This setter is handed to eight card lambdas: appearance, gestures, content, search, scan,
     * web, video and privacy.
     */
    public final Function2 themeSetter;
    public final Function1 onNavigate;
    public final String gestureLabel;
    public final boolean gestureEnabled;
    /**
     * This map goes to six cards. The search card (PageGroupContent kind 2) reads its "startup"
     * entry from this map, not from settings.
     */
    public final Map gestureSettings;
    public final boolean inlineTranslate;
    /**
     * Used by the launcher result callback, the extension-center, content and privacy cards, and
     * as one of the remember keys for that callback.
     */
    public final Map settings;
    public final String translateTarget;
    public final Function1 onChange;
    /**
     * Besides the search card, this callback is also given to the bookmarks, password, privacy,
     * account and about cards.
     */
    public final Function1 onSearchChange;
    public final String searchEngine;
    public final Function1 onTranslateChange;
    public final boolean webVideoEnabled;
    public final String videoSource;
    public final Function0 videoActionMore;
    public final Function0 videoActionAlt;
    public final Function0 videoAction;
    public final Function0 videoClickAction;
    public final boolean historyEnabled;
    public final SettingsMode historyStore;
    public final boolean historyFlag;
    public final MutableState historyState;
    public final boolean floatingPlayer;
    public final LocalData passwordStore;
    public final boolean storageFlag;
    public final String storageKey;
    /**
     * The storage states go to the privacy card. storageLimitState is also paired with syncState
     * for the local-storage card.
     */
    public final MutableState storageSizeState;
    public final MutableState storageUsedState;
    public final MutableState storageFreeState;
    public final MutableState storageCountState;
    public final MutableState storageLimitState;
    /**
     * Passed only to the local-storage card, together with storageLimitState.
     */
    public final MutableState syncState;
    public final boolean syncEnabled;
    public final String aboutVersion;
    public final Function0 aboutAction;
    public final Function0 helpAction;

    /**
     * Arguments are assigned by position, and many neighbours share a type (several Function0,
     * MutableState, boolean and String in a row). Swapping two of them still compiles but routes
     * values to the wrong card.
     */
    public SettingsPageContent2(Context context, Map settings, Function1 onChange, Function1 onNavigate, String themeValue, Function2 themeSetter, String layoutValue, String gestureLabel, Map gestureSettings, boolean gestureEnabled, Function1 onTranslateChange, boolean inlineTranslate, String translateTarget, String searchEngine, Function1 onSearchChange, boolean floatingPlayer, boolean webVideoEnabled, Function0 videoAction, Function0 videoActionAlt, Function0 videoActionMore, String videoSource, Function0 videoClickAction, boolean historyEnabled, SettingsMode historyStore, boolean historyFlag, MutableState historyState, LocalData passwordStore, boolean storageFlag, String storageKey, MutableState storageSizeState, MutableState storageUsedState, MutableState storageFreeState, MutableState storageCountState, MutableState storageLimitState, MutableState syncState, boolean syncEnabled, String aboutVersion, Function0 aboutAction, Function0 helpAction) {
        this.context = context;
        this.settings = settings;
        this.onChange = onChange;
        this.onNavigate = onNavigate;
        this.themeValue = themeValue;
        this.themeSetter = themeSetter;
        this.layoutValue = layoutValue;
        this.gestureLabel = gestureLabel;
        this.gestureSettings = gestureSettings;
        this.gestureEnabled = gestureEnabled;
        this.onTranslateChange = onTranslateChange;
        this.inlineTranslate = inlineTranslate;
        this.translateTarget = translateTarget;
        this.searchEngine = searchEngine;
        this.onSearchChange = onSearchChange;
        this.floatingPlayer = floatingPlayer;
        this.webVideoEnabled = webVideoEnabled;
        this.videoAction = videoAction;
        this.videoActionAlt = videoActionAlt;
        this.videoActionMore = videoActionMore;
        this.videoSource = videoSource;
        this.videoClickAction = videoClickAction;
        this.historyEnabled = historyEnabled;
        this.historyStore = historyStore;
        this.historyFlag = historyFlag;
        this.historyState = historyState;
        this.passwordStore = passwordStore;
        this.storageFlag = storageFlag;
        this.storageKey = storageKey;
        this.storageSizeState = storageSizeState;
        this.storageUsedState = storageUsedState;
        this.storageFreeState = storageFreeState;
        this.storageCountState = storageCountState;
        this.storageLimitState = storageLimitState;
        this.syncState = syncState;
        this.syncEnabled = syncEnabled;
        this.aboutVersion = aboutVersion;
        this.aboutAction = aboutAction;
        this.helpAction = helpAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope BuiltinPage = (ColumnScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = (Integer) obj3;
        Intrinsics.checkNotNullParameter(BuiltinPage, "$this$BuiltinPage");
        // The page is re-emitted unless $changed marks it unchanged. For example, 16 gives
        // (16&17)!=16 false, and the composer may then call skipToGroupEnd.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(-673959771, $changed, -1, "com.lannoro.ui.SettingsPage.<anonymous> (PageSettings.kt:123)");
            }
            BuiltinPageKt.sectionTitle("外观与布局", null, null, null, null, $composer, 6, 30);
            // rememberComposableLambda keeps one wrapper per fixed key at this position. The fresh
            // ComposeLambda5 built on each pass carries the current field values into that
            // wrapper.
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(403000345, true, new ComposeLambda5(this.themeValue, this.themeSetter, this.onNavigate, this.layoutValue, 9), $composer, 54), $composer, 6);
            BuiltinPageKt.sectionTitle("手势与底栏", null, null, null, null, $composer, 6, 30);
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-559886640, true, new ComposeContent2(this.gestureLabel, this.themeSetter, this.onNavigate, this.gestureSettings, this.gestureEnabled), $composer, 54), $composer, 6);
            // A new contract object is built on each composition. The launcher remembered below
            // keeps its registration across passes.
            ActivityResultContracts.StartActivityForResult navConfig = new ActivityResultContracts.StartActivityForResult();
            Context context = this.context;
            // The result callback depends on the context, the settings map, onChange and
            // onNavigate. A change to any of them recreates the callback.
            boolean contextChanged = $composer.changedInstance(context);
            Map map = this.settings;
            boolean settingsChanged = contextChanged | $composer.changedInstance(map);
            Function1 onChange = this.onChange;
            Function1 onNavigate = this.onNavigate;
            boolean changed = settingsChanged | $composer.changed(onChange) | $composer.changed(onNavigate);
            // Slots are positional, so this rememberedValue read must stay between the second card
            // and the launcher registration on every composition.
            Object onResult = $composer.rememberedValue();
            if (changed || onResult == Composer.Companion.getEmpty()) {
                StateLambda stateLambda = new StateLambda(context, onNavigate, map, onChange, 12);
                $composer.updateRememberedValue(stateLambda);
                onResult = stateLambda;
            }
            // The launcher must be registered before the extension-center card is composed,
            // because that card receives navHandle. Its results are delivered to the remembered
            // StateLambda.
            ManagedActivityResultLauncher navHandle = ActivityResultRegistryKt.rememberLauncherForActivityResult(navConfig, (Function1) onResult, $composer, 0);
            BuiltinPageKt.sectionTitle("扩展中心", null, "要不要用，由你自己决定", null, null, $composer, 390, 26);
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(1695617169, true, new ComposeLambda8(navHandle, this.context, this.onTranslateChange, this.settings, this.onChange, this.onNavigate), $composer, 54), $composer, 6);
            BuiltinPageKt.sectionTitle("内容与翻译", null, "改一下当场生效", null, null, $composer, 390, 26);
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-343846318, true, new SettingsPageContent(this.inlineTranslate, this.themeSetter, this.onNavigate, this.translateTarget, this.settings, this.onChange, this.gestureSettings), $composer, 54), $composer, 6);
            BuiltinPageKt.sectionTitle("搜索与地址栏", null, null, null, null, $composer, 6, 30);
            // Builds PageGroupContent kind 2 with searchEngine as label, onSearchChange as picker,
            // gestureSettings as map, themeSetter as setter and onNavigate. Its key 1911657491
            // matches the trace id inside that branch.
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(1911657491, true, new PageGroupContent(this.searchEngine, this.onSearchChange, this.gestureSettings, this.themeSetter, this.onNavigate), $composer, 54), $composer, 6);
            BuiltinPageKt.sectionTitle("扫一扫", null, null, null, null, $composer, 6, 30);
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-127805996, true, new PageContentLambda(this.gestureSettings, this.themeSetter, this.onNavigate, 5), $composer, 54), $composer, 6);
            BuiltinPageKt.sectionTitle("网页与浏览", null, "只对当前这个窗口生效", null, null, $composer, 390, 26);
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(2127697813, true, new PageContentLambda2(this.floatingPlayer, this.themeSetter, this.onNavigate, this.gestureSettings, this.webVideoEnabled, this.videoAction, this.videoActionAlt, this.videoActionMore, this.videoSource, this.context, this.videoClickAction), $composer, 54), $composer, 6);
            BuiltinPageKt.sectionTitle("视频播放", null, "独立播放器与网页里的视频都算", null, null, $composer, 390, 26);
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(88234326, true, new VideoSettingsCard(this.historyEnabled, this.themeSetter, this.onNavigate, this.historyStore, this.context, this.historyFlag, this.gestureSettings, this.historyState), $composer, 54), $composer, 6);
            BuiltinPageKt.sectionTitle("收藏 / 历史 / 下载", null, null, null, null, $composer, 6, 30);
            // Same class as the first card but with a different last argument (8 instead of 9),
            // fed with the password store and other inputs.
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-1951229161, true, new ComposeLambda5(this.passwordStore, this.onSearchChange, this.context, this.onNavigate, 8), $composer, 54), $composer, 6);
            BuiltinPageKt.sectionTitle("密码与自动填充", null, null, null, null, $composer, 6, 30);
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(304274648, true, new PageContentLambda(this.onSearchChange, this.context, this.onNavigate, 6), $composer, 54), $composer, 6);
            BuiltinPageKt.sectionTitle("隐私与安全", null, null, null, null, $composer, 6, 30);
            // The privacy card takes the most inputs: settings, onChange, context, the storage
            // flag and key, both shared callbacks and all five storage states.
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(1887173964, true, new StorageCard(this.settings, this.onChange, this.context, this.storageFlag, this.themeSetter, this.onNavigate, this.storageKey, this.onSearchChange, this.storageSizeState, this.storageUsedState, this.storageFreeState, this.storageCountState, this.storageLimitState), $composer, 54), $composer, 6);
            BuiltinPageKt.sectionTitle("本机存储", null, null, null, null, $composer, 6, 30);
            // storageLimitState is shared with the privacy card above, so both cards read the same
            // state object.
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-152289523, true, new ContentLambda2(5, this.syncState, this.storageLimitState), $composer, 54), $composer, 6);
            BuiltinPageKt.sectionTitle("账号与同步", null, "· 同步暂未开通", null, null, $composer, 390, 26);
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(2103214286, true, new AboutContentLambda(this.onSearchChange, this.syncEnabled, this.aboutVersion, this.aboutAction), $composer, 54), $composer, 6);
            BuiltinPageKt.sectionTitle("关于与更新", null, null, null, null, $composer, 6, 30);
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(63750799, true, new AboutGroupCardContent(1, this.onSearchChange), $composer, 54), $composer, 6);
            BuiltinPageKt.sectionTitle("帮助", null, null, null, null, $composer, 6, 30);
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(-1975712688, true, new HelpLambda(this.helpAction, 1), $composer, 54), $composer, 6);
            // The footnote always comes last and takes no inputs from the fields. It ends the page
            // after the help card.
            BuiltinPageKt.footNote($composer, 0, "设置里不放广告位、不放推荐位、不放签到。功能都可随时关掉；悬浮窗播放出厂默认开启。\n这里没有「点一下弹个提示」的假开关 —— 这一页上每一行点下去都真的有用。");
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        } else {
            // The skipped path still has to close the group, so the composer's slot table stays
            // aligned with the skipped content.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
