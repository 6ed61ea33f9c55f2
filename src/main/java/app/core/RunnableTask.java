/*
 * Runs one of many deferred actions chosen by an integer id, using three untyped slots whose
 * meaning depends on that id. run() casts the slots to the types the id needs, then acts.
 * Examples: starting a floating action mode, releasing an AudioTrack and retiring the shared
 * release executor, registering a listener, completing a processing future, swapping a LiveData
 * observer, updating period tracking, answering a surface request, or loading an emoji font
 * provider. Instances come from the general constructor or from two typed constructors fixed to
 * ids 5 and 6. A slot of the wrong type fails at its cast when run() executes, not at
 * construction.
 */
package app.core;
import androidx.emoji2.text.EmojiCompat;
import androidx.media3.exoplayer.upstream.Allocator;
import android.media.metrics.Event;
import androidx.compose.ui.input.key.Key;
import android.hardware.camera2.extension.Request;
import androidx.media3.common.VideoSize;

import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Size;
import android.view.ActionMode;
import android.view.Surface;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import android.view.TextureView;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RunnableTask implements Runnable {
    /**
     * First slot: the object acted upon in most ids, but a VideoSize for id 11.
     */
    public final Object target;
    /**
     * Second slot; for ids 4 and 7 it is the Runnable run when the renderer is ready.
     */
    public final Object payload;
    /**
     * Third slot; a Completer for ids 5 and 6, the Runnable run when not ready for ids 4 and 7,
     * and the executor handed to the font loader for id 8.
     */
    public final Object callback;
    /**
     * Selects the branch in run(); ids without a case, including negatives and values above 15,
     * reach the default branch.
     */
    public final int id;

    /**
     * Stores the slots as given; nothing checks that their types match id.
     */
    public RunnableTask(Object payload1, Object payload2, Object payload3, int id) {
        this.id = id;
        this.target = payload1;
        this.payload = payload2;
        this.callback = payload3;
    }

    /**
     * Fixes id 5, so run() processes the request through the renderer's processor and reports the
     * outcome to callback.
     */
    public RunnableTask(SurfaceRenderer _this, Request request, CallbackToFutureAdapter.Completer callback) {
        id = 5;
        Map options = Collections.EMPTY_MAP;
        this.target = _this;
        this.payload = request;
        this.callback = callback;
    }

    /**
     * Same as the previous constructor but with id 6, for a VideoRenderer.
     */
    public RunnableTask(VideoRenderer _this, Request request, CallbackToFutureAdapter.Completer callback) {
        id = 6;
        Map options = Collections.EMPTY_MAP;
        this.target = _this;
        this.payload = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object _this = target;
        Object first = payload;
        Object second = callback;
        switch (id) {
            case 0: {
                // The mode is stored in the holder even when startActionMode returns null; only in
                // that case is the resource in the third slot closed.
                ActionMode mode = ((FloatingActionModeManager) _this).anchorView.startActionMode(new ActionModeCallbackWrapper((ContextMenuBuilder) first), ActionMode.TYPE_FLOATING);
                Holders.set(((FloatingActionModeManager) _this).actionMode, mode);
                if (mode == null) {
                    ((ResourceHandle) second).close();
                }
                break;
            }
            case 1: {
                AudioTrack track = (AudioTrack) _this;
                Handler handler = (Handler) first;
                AudioTrackConfig config = (AudioTrackConfig) second;
                // The finally block runs even if flush or release throws, so the notification and
                // the pending-count decrement always happen.
                try {
                    track.flush();
                    track.release();
                } finally {
                    // Posts only while the handler's looper thread is alive, so no message is
                    // queued to a thread that has ended.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new DispatchRunnable(config, 10));
                    }
                    // The shared release executor is shut down once no releases are pending
                    synchronized (AudioTrackReleaser.releaseLock) {
                        // The count is changed only under releaseLock, and the field is cleared
                        // after shutdown so it no longer refers to the shut-down executor.
                        if (--AudioTrackReleaser.pendingReleaseCount == 0) {
                            ExecutorService releaseExecutor = AudioTrackReleaser.releaseExecutor;
                            releaseExecutor.shutdown();
                            AudioTrackReleaser.releaseExecutor = null;
                        }
                    }
                }
                break;
            }
            case 2: {
                ListenerRegistry registry = ((RegistryOwner) _this).registry;
                HashSet listeners = (HashSet) registry.listeners;
                RegistryListener listener = (RegistryListener) second;
                // Adding a listener already present leaves the set unchanged while put replaces
                // its executor, so registering again updates the executor used.
                listeners.add(listener);
                ((ArrayMap) registry.executors).put(listener, (Executor) first);
                break;
            }
            case 3:
                ((SurfacePreparer) _this).listener.onSurfacePrepared(((CameraCaptureSession) first), ((Surface) second));
                break;
            case 4:
                // The first slot runs when the renderer reports ready, the third otherwise;
                // exactly one of them runs. Id 7 does the same for a VideoRenderer.
                if (((SurfaceRenderer) _this).ready) {
                    ((Runnable) first).run();
                } else {
                    ((Runnable) second).run();
                }
                break;
            case 5: {
                Request request = (Request) first;
                Map options = Collections.EMPTY_MAP;
                CallbackToFutureAdapter.Completer completion = (CallbackToFutureAdapter.Completer) second;
                SurfaceRenderer renderer = (SurfaceRenderer) _this;
                try {
                    // Success completes the future with null; a RuntimeException from process
                    // completes it exceptionally instead of escaping run().
                    renderer.processor.process(request);
                    completion.set(null);
                } catch (RuntimeException e) {
                    completion.setException(e);
                }
                break;
            }
            case 6: {
                Request request = (Request) first;
                Map options = Collections.EMPTY_MAP;
                CallbackToFutureAdapter.Completer completion = (CallbackToFutureAdapter.Completer) second;
                VideoRenderer renderer = (VideoRenderer) _this;
                try {
                    renderer.processor.process(request);
                    completion.set(null);
                } catch (RuntimeException e) {
                    completion.setException(e);
                }
                break;
            }
            case 7:
                if (((VideoRenderer) _this).ready) {
                    ((Runnable) first).run();
                } else {
                    ((Runnable) second).run();
                }
                break;
            case 8:
                // Id 8 reads the slots as emoji config, loader callback and executor; see reset().
                reset();
                break;
            case 9: {
                LiveData data = (MutableLiveData) ((LiveDataHolder) _this).liveData;
                StateObserver previous = (StateObserver) first;
                // Removing the old observer first keeps a single forever-observer attached; a null
                // previous skips removal.
                if (previous != null) {
                    data.removeObserver(previous);
                }
                data.observeForever((StateObserver) second);
                break;
            }
            case 10: {
                Coordinator coordinator = (Coordinator) _this;
                ReadOnlyArrayList queue = ((FlagSource) first).getPeriods();
                AnalyticsState state = coordinator.state;
                PlayerHandle player = state.player;
                PeriodQueueTracker tracker = state.queueTracker;
                // The queue is copied, so later changes to the source list don't alter the
                // tracker; with an empty queue the playing and reading periods keep their earlier
                // values.
                tracker.periodQueue = ReadOnlyList.copyOf(queue);
                if (!queue.isEmpty()) {
                    // The first queued period becomes the playing one, and the third slot becomes
                    // the reading period.
                    tracker.playingPeriod = (MediaPeriodId) queue.get(0);
                    MediaPeriodId readingPeriod = (MediaPeriodId) second;
                    tracker.readingPeriod = readingPeriod;
                }
                // The current period is derived only when none is set yet, while timelines are
                // refreshed from the player on every run.
                if ((MediaPeriodId) tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, (ReadOnlyList) tracker.periodQueue, (MediaPeriodId) tracker.playingPeriod, (PeriodInfo) tracker.period);
                }
                tracker.updateTimelines(player.getCurrentTimeline());
                break;
            }
            case 11: {
                SizeRegistry registry = SizeRegistry.INSTANCE;
                VideoSize size = (VideoSize) _this;
                int width = size.width;
                int height = size.height;
                // The registry entry is updated before the texture view is attached to the player
                // held in the third slot.
                SizeRegistry.update(size.id, width, height);
                ((LannoRoPlayer) second).setVideoTextureView((TextureView) first);
                break;
            }
            case 12: {
                ListenerList list = (ListenerList) _this;
                Objects.toString((Event) first);
                ((List) list.listeners).remove((Listener) second);
                break;
            }
            case 13: {
                SessionHolder holder = ((Session) _this).holder;
                String key = (String) first;
                SessionState state = (SessionState) holder.state;
                // The key is stored even when the item has no snapshot, and refresh runs in both
                // cases.
                state.currentKey = key;
                Item item = (Item) second;
                ItemSnapshot snapshot = item.getSnapshot();
                SessionView view = state.view;
                if (snapshot != null) {
                    SessionContent content = view.content;
                    int index = item.getIndex();
                    ItemCache cache = content.cache;
                    Integer boxedIndex = index;
                    // The snapshot is cached under the item's index, and changed is set only when
                    // a snapshot was stored.
                    cache.entries.put(boxedIndex, snapshot);
                    view.changed = true;
                }
                view.refresh();
                break;
            }
            case 14:
                ((Allocator) _this).handleConnectionClose(((Key) first), ((Map.Entry) second));
                break;
            case 15: {
                SurfaceRequestHandler requestHandler = ((SurfaceHolderOwner) _this).requestHandler;
                // Cleanup runs first in both branches. If a surface was already provided, the flag
                // is reset and the new request is declined, with its result completed with null.
                requestHandler.cleanup();
                boolean wasProvided = requestHandler.wasSurfaceProvided;
                SurfaceRequest request = (SurfaceRequest) first;
                if (wasProvided) {
                    requestHandler.wasSurfaceProvided = false;
                    request.decline();
                    request.result.complete(null);
                } else {
                    // Otherwise the request, listener and target size are stored, and
                    // surfaceCreated is reset before trying to provide a surface.
                    requestHandler.request = request;
                    requestHandler.listener = (SurfaceCallback) second;
                    Size resolution = request.resolution;
                    requestHandler.targetSize = resolution;
                    requestHandler.surfaceCreated = false;
                    // When no surface can be provided yet, the holder's fixed size is set to the
                    // requested resolution so its surface is resized to match.
                    if (!requestHandler.tryProvideSurface()) {
                        SpacerComposable.debugLog("SurfaceViewImpl");
                        requestHandler.owner.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                    }
                }
                break;
            }
            default:
                ((BrowserController) _this).postPageFinished(((WebView) first), ((PageEntry) second));
                break;
        }
    }

    /**
     * Finds a font provider for the config, gives its loader the executor, then starts loading
     * with a callback that wraps the loader callback and the executor. A missing provider is
     * thrown as a RuntimeException and caught by the same catch, so every failure, including one
     * from load, reaches onError and shuts the executor down.
     */
    private void reset() {
        EmojiConfig _this = (EmojiConfig) target;
        EmojiCompat.MetadataRepoLoaderCallback first = (EmojiCompat.MetadataRepoLoaderCallback) payload;
        ThreadPoolExecutor second = (ThreadPoolExecutor) callback;

        try {
            final FontProviderResult result =
                    AppFlags.findFontProvider(_this.providerConfig);
            if (result == null) {
                throw new RuntimeException(
                        "EmojiCompat font provider not available on this device."
                );
            }
            FontLoader loader = (FontLoader) result.loader;
            synchronized (loader.lock) {
                // Written while holding the loader's lock and before load is called, so the
                // executor is in place when loading starts.
                loader.executor = second;
            }

            result.loader.load(new ExecutorShutdownCallback(first, second));
        } catch (Throwable throwable) {
            first.onError(throwable);
            second.shutdown();
        }
    }
}
