package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The 安装 / 打开 button of the dialog a finished download shows: it closes the dialog (the shown
 * state becomes null) and hands the saved file at uri to the system, an installable package to the
 * package installer and any other file to the app that opens its type. When no app takes it, the
 * toast says so.
 */
public final class OpenUriAction implements Function0 {
    public final boolean install;
    public final Context context;
    public final Uri uri;
    public final Function1 toast;
    public final DoneState done;
    public final MutableState shownState;

    public OpenUriAction(boolean install, Context context, Uri uri, Function1 toast, DoneState done, MutableState shownState) {
        this.install = install;
        this.context = context;
        this.uri = uri;
        this.toast = toast;
        this.done = done;
        this.shownState = shownState;
    }

    @Override
    public final Object invoke() {
        this.shownState.setValue(null);
        String type = this.install ? "application/vnd.android.package-archive" : this.context.getContentResolver().getType(this.uri);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(this.uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            this.toast.invoke("没有应用能打开「" + this.done.name + "」");
        }
        return Unit.INSTANCE;
    }
}
