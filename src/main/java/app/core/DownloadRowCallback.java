package app.core;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The tap on one row of the downloads page. While the page's manage mode is on (selectedState
 * holds true), the tap removes the record through onDelete. Otherwise a download that is still in
 * progress in the engine (a task that has neither finished nor failed) opens or folds its progress
 * details, whose URLs expandedState holds; a completed record is opened by type through onOpen
 * (an APK installs, a video plays, anything else goes to the system); and a record whose download
 * was interrupted or failed is started again through onRetry.
 */
public final class DownloadRowCallback implements Function0 {
    public final Download item;
    public final ConfigItem config;
    public final Context context;
    public final Function1 onOpen;
    public final Function1 onDelete;
    public final Function1 onRetry;
    public final boolean taskDone;
    public final DownloadTask task;
    public final MutableState selectedState;
    public final MutableState expandedState;

    public DownloadRowCallback(Download item, ConfigItem config, Context context, Function1 onOpen, Function1 onDelete, Function1 onRetry,
            boolean taskDone, DownloadTask task, MutableState selectedState, MutableState expandedState) {
        this.item = item;
        this.config = config;
        this.context = context;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
        this.onRetry = onRetry;
        this.taskDone = taskDone;
        this.task = task;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) this.selectedState.getValue()).booleanValue()) {
            this.onDelete.invoke(this.item);
        } else if (this.task != null && !this.taskDone) {
            Set expanded = (Set) this.expandedState.getValue();
            String url = this.item.url;
            this.expandedState.setValue(expanded.contains(url) ? SetsKt.minus(expanded, url) : SetsKt.plus(expanded, url));
        } else if ("completed".equals(this.item.status) || (this.task != null && this.task.finished)) {
            this.onOpen.invoke(this.item);
        } else {
            this.onRetry.invoke(this.item);
        }
        return Unit.INSTANCE;
    }
}
