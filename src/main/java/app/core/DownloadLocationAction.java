package app.core;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.layout.ColumnScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click actions of settings rows that leave the app for a system screen, picked by kind.
 * Kind 0 is the 下载位置 row of the settings page: it opens the system's downloads screen, where
 * the files the browser saved to the Download folder are listed. When no app on the device shows
 * that screen, toast reports where the files are instead. scope is the settings card the row sits
 * in; the action does not use it. Kinds 1 and 2 are described at their constructor.
 */
public final class DownloadLocationAction implements Function0 {
    public final int kind;
    public final ColumnScope scope;
    public final Context context;
    public final Function1 toast;

    /** The 下载位置 row's action (kind 0). */
    public DownloadLocationAction(ColumnScope scope, Context context, Function1 toast) {
        this.kind = 0;
        this.scope = scope;
        this.context = context;
        this.toast = toast;
    }

    /**
     * Kind 1 is the 网页自动填充 row of the settings page: it opens the system's autofill service
     * picker, as the app leaves web login forms to the system's autofill service. Kind 2 is the
     * 启用广告标记 switch of the extension list: it switches the installed ad-marking extension
     * off or back on (its "admark.on" flag) and reports the new state in toast.
     */
    public DownloadLocationAction(Context context, Function1 toast, int kind) {
        this.kind = kind;
        this.scope = null;
        this.context = context;
        this.toast = toast;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            Intent autofill = new Intent(android.provider.Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE)
                    .setData(android.net.Uri.parse("package:" + this.context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                this.context.startActivity(autofill);
            } catch (android.content.ActivityNotFoundException e) {
                this.toast.invoke("这台设备没有自动填充设置");
            }
            return Unit.INSTANCE;
        }
        if (this.kind == 2) {
            boolean on = !ExtensionManager.isAdmarkEnabled();
            ExtensionManager.activeFlags.setValue(kotlin.collections.MapsKt.plus((java.util.Map) ExtensionManager.activeFlags.getValue(), new kotlin.Pair("admark", on)));
            this.context.getSharedPreferences("cb.extensions.v1", 0).edit().putBoolean("admark.on", on).apply();
            this.toast.invoke(on ? "已启用广告标记：回到网页刷新后显示小红牌" : "已关闭广告标记：回到网页刷新后小红牌消失");
            return Unit.INSTANCE;
        }
        // FLAG_ACTIVITY_NEW_TASK lets the screen start from a context that is not an Activity.
        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            this.toast.invoke("下载的文件在系统下载目录（Download 文件夹）");
        }
        return Unit.INSTANCE;
    }
}
