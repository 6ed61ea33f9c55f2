/*
 * Composable body for a group card that draws one row per download in items. For each download it
 * looks up its ConfigItem by key in configs, falling back to a default, finds the matching
 * DownloadManager2 task by URL, builds the status text, and reads the shared selection and
 * expansion states. Two per-row callbacks are kept in the composer's remembered slots and are
 * rebuilt only when their inputs change, after which BrowserUtils.DownloadRow emits the row. The
 * whole body is skipped when Compose reports that nothing changed.
 */
package app.core;
import kotlin.collections.CollectionsKt;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function3;

public final class DownloadGroupContent implements Function3 {
    public final List items;
    public final Map configs;
    public final Context context;
    public final Function1 onOpen;
    public final Function1 onDelete;
    public final Function1 onRetry;
    public final MutableState selectedState;
    public final MutableState expandedState;
    public final MutableState progressState;

    public DownloadGroupContent(
            List items,
            Map configs,
            Context context,
            Function1 onOpen,
            Function1 onDelete,
            Function1 onRetry,
            MutableState selectedState,
            MutableState exp,
            MutableState referenceState) {
        this.items = items;
        this.configs = configs;
        this.context = context;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
        this.onRetry = onRetry;
        this.selectedState = selectedState;
        this.expandedState = exp;
        this.progressState = referenceState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ColumnScope groupScope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        int changedFlags = (Integer) p3;
        Intrinsics.checkNotNullParameter(groupScope, "$this$GroupCard");
        // The mask 17 keeps bits 0 and 4. For flags 16 the masked value equals 16, so
        // shouldExecute may return false and the group is skipped. For flags 17 the masked value
        // is 17, which differs from 16, so the body runs.
        if (!composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
            composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a trace is in progress, and each traceEventStart here must
            // be matched by the traceEventEnd after the loop.
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(438595497, changedFlags, -1, "com.lannoro.ui.DownloadsPage.<anonymous>.<anonymous>.<anonymous> (PageLibrary.kt:155)");
            }

            int index = 0;

            final List downloads = this.items;

            Iterator iterator = downloads.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // The position is taken before the increment, so the rows are numbered 0, 1, 2 and
                // so on. If the counter wraps past Integer.MAX_VALUE it turns negative, and
                // throwIndexOverflow stops the loop.
                int position = index++;
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                Download item = (Download) next;
                ConfigItem config = (ConfigItem) this.configs.get(item.key);
                // A missing config entry is replaced by a default ConfigItem, so a download with
                // no stored config still gets a row.
                if (config == null) {
                    config = new ConfigItem("记录里没有系统任务", "✓", null, false, false, 0L, 0L, 224);
                }

                DownloadManager2 manager = DownloadManager2.INSTANCE;
                DownloadTask task = manager.findTaskByUrl(item.url);
                boolean taskDone;
                // taskDone is true only when a task exists and is either finished or errored; a
                // download with no task counts as not done.
                if (task != null) {
                    if (task.finished || task.errored)
                        taskDone = true;
                    else taskDone = false;
                } else taskDone = false;

                String statusText = BrowserUtils.downloadStatusText(this.context, item, config, task);
                // getLastIndex is size minus 1, so only the final download gets last set to true;
                // for three items, position 2 is last.
                boolean last = position == CollectionsKt.getLastIndex(downloads);
                // The selection flag is read once per row from shared state, so every row receives
                // the same value.
                boolean selected = BrowserUtils.readFlag(this.selectedState);
                // A row is expanded when its key appears in the set held by expandedState.
                boolean expanded = ((Set) this.expandedState.getValue()).contains(item.key);
                // Every input of the row callback is ORed in with the non-short-circuit |, so each
                // changed() call runs on every pass; each call compares against its own composer
                // slot, and skipping one would shift those slots.
                boolean invalid = composer.changed(item);
                invalid |= composer.changed(config);
                invalid |= composer.changedInstance(this.context);
                invalid |= composer.changed(this.onOpen);
                invalid |= composer.changed(this.onDelete);
                invalid |= composer.changed(this.onRetry);
                invalid = invalid | composer.changed(taskDone) | composer.changed(task);

                Object rowCallback = composer.rememberedValue();
                // The remembered value is Empty on first composition, so the callback is built
                // then as well as whenever an input changed.
                if (invalid || rowCallback == Composer.Companion.getEmpty()) {
                    rowCallback = new DownloadRowCallback(item, config, this.context, this.onOpen, this.onDelete, this.onRetry, taskDone, task, this.selectedState, this.expandedState);
                    composer.updateRememberedValue(rowCallback);
                }

                Function0 onClick = (Function0) rowCallback;

                // The rename callback depends only on the item, so only an item change rebuilds
                // it; the selection and progress holders it uses are passed as live state.
                boolean itemChanged = composer.changed(item);
                Object renameCallback = composer.rememberedValue();
                if (itemChanged || renameCallback == Composer.Companion.getEmpty()) {
                    renameCallback = new RenameFactory(item, this.selectedState, this.progressState, 2);
                    composer.updateRememberedValue(renameCallback);
                }

                // The final 0 passes no changed flags to DownloadRow, leaving it to compare its
                // own parameters.
                BrowserUtils.DownloadRow(item, config, taskDone, statusText, last, selected, expanded, onClick, (Function0) renameCallback, composer, 0);
            }

            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
