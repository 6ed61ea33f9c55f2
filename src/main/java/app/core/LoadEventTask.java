/*
 * Delivers one load event for a media period to a listener as a Runnable. Kind 0 reports a
 * completed load, and any other kind reports a canceled one. The listener is looked up through
 * router.source when the task runs, not when it is built.
 */
package app.core;

import android.util.Pair;

public final class LoadEventTask implements Runnable {
    public final int kind;
    public final MediaEventRouter router;
    public final Pair pair;
    public final UniqueId eventInfo;
    public final LoadData loadData;

    public LoadEventTask(MediaEventRouter mediaEventRouter, Pair pair, UniqueId uniqueId, LoadData loadData, int i) {
        this.kind = i;
        this.router = mediaEventRouter;
        this.pair = pair;
        this.eventInfo = uniqueId;
        this.loadData = loadData;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                OnPeriodDecodedCallback onPeriodDecodedCallback = this.router.source.listener;
                Pair pair = this.pair;
                // pair.first is cast to Integer and pair.second to MediaPeriodId; other types in
                // the pair throw ClassCastException here.
                onPeriodDecodedCallback.onLoadCompleted((Integer) pair.first, (MediaPeriodId) pair.second, this.eventInfo, this.loadData);
                return;
            }
            default: {
                OnPeriodDecodedCallback onPeriodDecodedCallback = this.router.source.listener;
                Pair pair = this.pair;
                onPeriodDecodedCallback.onLoadCanceled((Integer) pair.first, (MediaPeriodId) pair.second, this.eventInfo, this.loadData);
                return;
            }
        }
    }
}
