/*
 * When invoked, installs or uninstalls one extension described by an InfoRecord, then reports the
 * outcome through the showMessage callback. Uninstall stores the extension's enabled flag as false
 * in ExtensionManager's in-memory map and in shared preferences, deletes its directory, and resets
 * cached per-extension state. Install reads a bundled package from the app assets and passes the
 * stream to ExtensionManager.installFromZip.
 */
package app.core;

import android.content.Context;

import com.lannoro.ui.AdBlocker;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

public final class ExtensionToggleAction implements Function0 {
    public final Context context;
    public final Function1 onUninstalled;
    public final Map enabledStates;
    public final Function1 onDeactivated;
    public final Function1 showMessage;
    public final InfoRecord info;
    public final boolean uninstall;

    public ExtensionToggleAction(boolean z, Context context, InfoRecord infoRecord, Function1 function1, Map map, Function1 function12, Function1 function13) {
        this.uninstall = z;
        this.context = context;
        this.onUninstalled = function1;
        this.enabledStates = map;
        this.onDeactivated = function12;
        this.info = infoRecord;
        this.showMessage = function13;
    }

    @Override
    public final Object invoke() {
        InstallResult installResult;
        InfoRecord info = this.info;
        boolean z = this.uninstall;
        Context context = this.context;
        String str = info.name;
        String str2 = info.id;
        Function1 function1 = this.showMessage;
        if (z) {
            Set set = ExtensionManager.alwaysEnabledIds;
            Intrinsics.checkNotNullParameter(context, "context");
            // Ids in alwaysEnabledIds are left untouched; for them only the translate callbacks
            // and the message below still run.
            if (!ExtensionManager.alwaysEnabledIds.contains(str2)) {
                // The flag is stored as false by setting enabledFlags to a map built with plus,
                // then written to preferences under the same id so the two stay in step.
                ExtensionManager.enabledFlags.setValue(ImmutableMaps.plus((Map) ExtensionManager.enabledFlags.getValue(), new ObjectPair(str2, Boolean.FALSE)));
                context.getSharedPreferences("cb.extensions.v1", 0).edit().putBoolean(str2, false).apply();
                FileUtils.deleteRecursively(ExtensionManager.extensionDir(context, str2));
                // Two ids keep cached state outside their directory: adblock invalidates the ad
                // blocker, and admark clears its cached script and loaded flag.
                if (str2.equals("adblock")) {
                    AdBlocker.INSTANCE.invalidate();
                } else if (str2.equals("admark")) {
                    ExtensionAssets.adMarkScript = null;
                    ExtensionAssets.isAdMarkLoaded = false;
                }
            }
            // For translate, the caller is told the id was uninstalled, and it is deactivated only
            // when enabledStates currently maps it to true.
            if (str2.equals("translate")) {
                this.onUninstalled.invoke(str2);
                if (Intrinsics.areEqual(this.enabledStates.get("translate"), Boolean.TRUE)) {
                    this.onDeactivated.invoke("translate");
                }
            }
            // admark gets its own message; any other id gets a generic one built from the display
            // name.
            if (str2.equals("admark")) {
                function1.invoke("已卸载「广告标记」：回到网页刷新后小红牌消失");
            } else {
                function1.invoke("已卸载「" + str + "」");
            }
        } else {
            Set set2 = ExtensionManager.alwaysEnabledIds;
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                // The package is looked up by id under extensions/ with a .cbext suffix; a missing
                // asset throws and is handled by the outer catch.
                InputStream open = context.getAssets().open("extensions/" + str2 + ".cbext");
                try {
                    Intrinsics.checkNotNull(open);
                    installResult = ExtensionManager.installFromZip(context, open);
                } catch (Throwable th) {
                    // On failure the stream is closed with the error attached, then the error is
                    // rethrown to the outer catch. On success the stream is closed after
                    // installing.
                    CloseableKt.closeFinally(open, th);
                    throw th;
                }
                open.close();
            } catch (Throwable th2) {
                String message = th2.getMessage();
                if (message == null) {
                    message = "内置扩展包读取失败";
                }
                installResult = new InstallResult(null, "安装失败：".concat(message), null, 12);
            }
            // Success means an install id or a positive count. Otherwise the result's error text
            // is shown, or a plain failure text if that is null.
            if (installResult.installId != null || installResult.count > 0) {
                function1.invoke("已安装「" + str + "」，马上能用");
            } else {
                String str3 = installResult.error;
                if (str3 == null) {
                    str3 = "安装失败";
                }
                function1.invoke(str3);
            }
        }
        return Unit.INSTANCE;
    }
}
