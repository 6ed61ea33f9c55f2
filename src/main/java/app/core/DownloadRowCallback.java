package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.compose.runtime.MutableState;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The tap on one row of the downloads page. While the page's selection mode is on (selectingState
 * holds true), the tap adds the record's key to the selected keys (selectedKeysState) or takes it
 * out again. Otherwise a completed record is used by its type, as the page's foot note tells: an
 * installable package goes to the package installer, a video plays in the browser's player
 * through openVideo, and any other file goes to the system's chooser of apps that open its type; a
 * file the system no longer has, or one no app takes, is reported through toast. A download the
 * engine is still running or holds paused shows its status line through toast, and one that was
 * interrupted or failed opens its address again through openUrl, whose page hands the file to the
 * download listener once more.
 */
public final class DownloadRowCallback implements Function0 {
    public final Download item;
    public final ConfigItem config;
    public final Context context;
    public final Function1 toast;
    public final Function1 openUrl;
    public final Function1 openVideo;
    public final boolean taskDone;
    public final DownloadTask task;
    public final MutableState selectingState;
    public final MutableState selectedKeysState;

    public DownloadRowCallback(Download item, ConfigItem config, Context context, Function1 toast, Function1 openUrl, Function1 openVideo,
            boolean taskDone, DownloadTask task, MutableState selectingState, MutableState selectedKeysState) {
        this.item = item;
        this.config = config;
        this.context = context;
        this.toast = toast;
        this.openUrl = openUrl;
        this.openVideo = openVideo;
        this.taskDone = taskDone;
        this.task = task;
        this.selectingState = selectingState;
        this.selectedKeysState = selectedKeysState;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) this.selectingState.getValue()).booleanValue()) {
            Set selected = (Set) this.selectedKeysState.getValue();
            String key = this.item.key;
            this.selectedKeysState.setValue(selected.contains(key) ? SetsKt.minus(selected, key) : SetsKt.plus(selected, key));
        } else if ("completed".equals(this.item.status) || (this.task != null && this.task.finished)) {
            open();
        } else if (this.task != null && !this.taskDone) {
            this.toast.invoke(BrowserUtils.downloadStatusText(this.context, this.item, this.config, this.task));
        } else {
            this.openUrl.invoke(this.item.url);
        }
        return Unit.INSTANCE;
    }

    private void open() {
        Uri uri = BrowserUtils.downloadUri(this.context, this.item);
        if (uri == null) {
            this.toast.invoke("系统里找不到这个文件了");
            return;
        }
        String type = BrowserUtils.mimeTypeOf(this.item.type);
        if (type.startsWith("video/")) {
            this.openVideo.invoke(uri.toString());
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A package goes straight to the installer; any other file to the chooser of apps for its type.
        Intent launch = "application/vnd.android.package-archive".equals(type) ? intent : Intent.createChooser(intent, this.item.name);
        try {
            this.context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            this.toast.invoke("没有应用能打开这个文件");
        }
    }
}
