package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The 安装 / 打开 button of the download sheet: it closes the sheet and hands the record's file to
 * the system, an installable package to the package installer and any other file to the app that
 * opens its type. A file the system no longer has, or one no app can take, is reported through
 * toast.
 */
public final class OpenOrInstallAction implements Function0 {
    public final Context context;
    public final Download download;
    public final Function1 toast;
    public final boolean install;
    public final MutableState sheetState;

    public OpenOrInstallAction(Context context, Download download, Function1 toast, boolean install, MutableState sheetState) {
        this.context = context;
        this.download = download;
        this.toast = toast;
        this.install = install;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        this.sheetState.setValue(null);
        Uri uri = BrowserUtils.downloadUri(this.context, this.download);
        if (uri == null) {
            this.toast.invoke("系统里找不到这个文件了");
            return Unit.INSTANCE;
        }
        String type = this.install ? "application/vnd.android.package-archive" : this.context.getContentResolver().getType(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            this.toast.invoke("没有应用能打开这个文件");
        }
        return Unit.INSTANCE;
    }
}
