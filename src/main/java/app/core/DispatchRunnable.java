/*
 * Packs a set of deferred actions into one immutable Runnable. The kind chosen at construction
 * picks a branch of run(), and first and second hold that branch's two operands, cast to the types
 * the branch expects. The branches cover surface binding and release, audio routing and capability
 * refresh, camera use-case and capture-listener state, GL surface setup for single and dual
 * texture processors, batched playback-info updates, message delivery and observer removal. Case 5
 * posts a kind 6 instance to a Handler, chaining a routing change onto that handler's thread. Any
 * kind outside 0 to 28 falls to the default observer removal.
 */
package app.core;
import com.google.common.util.concurrent.MoreExecutors;
import android.util.Log;
import androidx.media3.common.util.Assertions;
import android.media.metrics.Event;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.net.Uri;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;
import androidx.lifecycle.DispatchQueue;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(); fixed for the life of the instance.
     */
    public final int kind;
    /**
     * First operand, whose type depends on kind; a mismatch shows up only as a ClassCastException
     * when run() executes.
     */
    public final Object first;
    /**
     * Second operand, typed per kind like first; only case 28 tolerates null here.
     */
    public final Object second;

    /**
     * Stores the operands unchecked; all validation and casting is deferred to run().
     */
    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Blocks until the surface's termination future completes. On success it decrements the global
     * TOTAL_COUNT and logs it together with USED_COUNT. On failure it logs the creator's stack
     * trace, which second holds as a String, and rethrows as IllegalArgumentException.
     */
    private final void terminateSurface() {
        SurfaceCloser surface = (SurfaceCloser) this.first;
        String stackTrace = (String) this.second;

        try {
            // Future.get() waits here; interruption, cancellation and execution failures all land
            // in the catch below, because it catches Exception.
            surface.terminationFuture.get();
            surface.logCounts(SurfaceCloser.TOTAL_COUNT.decrementAndGet(), "Surface terminated", SurfaceCloser.USED_COUNT.get());
            return;
        } catch (Exception exception) {
            Log.e("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);

            // Reads closed and useCount under the surface lock so the error message shows a
            // consistent pair.
            synchronized (surface.lock) {
                String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                        surface, Boolean.valueOf(surface.closed), Integer.valueOf(surface.useCount));
                throw new IllegalArgumentException(message, exception);
            }
        }
    }

    /**
     * Delivers the message held in second; first is not read on this path.
     */
    private final void deliverMessage() {
        HashLeafNode0 message = (HashLeafNode0) this.second;

        try {
            // Entering and leaving the message's monitor waits for any thread currently holding it
            // and makes fields written under that lock visible here.
            synchronized (message) {}

            try {
                message.target.handleMessage(message.type, message.payload);
            } finally {
                // Runs even when the handler throws, so the message is always marked processed and
                // anything waiting on it is released.
                message.markAsProcessed(true);
            }
            return;
        } catch (PlaybackFailure failure) {
            androidx.media3.common.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", failure);
            throw new RuntimeException(failure);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BindingCollector.bindSurfaces((SurfaceBinder) this.first, (LongSparseArray) this.second);
                return;
            case 1: {
                TaskItem item = (TaskItem) this.first;
                ((TaskListener) this.second).onComplete(item);
                return;
            }
            case 2:
                // The AudioManager is stored in the static field before the callback fires, so the
                // callback can already read it.
                PaddingHelpers.audioManager = (AudioManager) ((Context) this.first).getSystemService("audio");
                ((AudioCallback) this.second).onAudioReady();
                return;
            case 3: {
                SessionHolder session = (SessionHolder) this.first;
                BinarySearchUtil.dispatch(session.playerHolder.player.eventListeners, (Event) this.second);
                return;
            }
            case 4: {
                SessionHolder session = (SessionHolder) this.first;
                SessionLock lock = (SessionLock) this.second;
                // The empty block waits for any thread currently holding the session lock before
                // the event is sent.
                synchronized (lock) {}
                PlayerHolder holder = session.playerHolder;
                EventReporter reporter = holder.player.analytics;
                // Reports event code 1013, stamped with the event time of the tracker's current
                // period.
                reporter.sendEvent(reporter.eventTimeFor((MediaPeriodId) reporter.periodTracker.currentPeriod), 1013, new EventAction(18));
                return;
            }
            case 5: {
                AudioRouting routing = (AudioRouting) this.second;
                RoutingHandler routingHandler = (RoutingHandler) this.first;
                // A null routed device means there is no route yet, so nothing is posted.
                AudioDeviceInfo routedDevice = routing.getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) routingHandler.callbackHandler).post(new DispatchRunnable(6, routingHandler, routedDevice));
                }
                return;
            }
            case 6: {
                RoutingHandler routingHandler = (RoutingHandler) this.first;
                // Skips the update when the listener has been cleared or no route controller
                // exists.
                if (routingHandler.listener != null) {
                    RouteController controller = ((RoutingSource) ((AudioPositionListener) routingHandler.owner).sink).routeController;
                    if (controller != null) {
                        AudioDeviceInfo device = (AudioDeviceInfo) this.second;
                        // Acts only when the device actually changes, storing it before
                        // recomputing so a repeat report of the same device is a no-op.
                        if (!device.equals(controller.routedDevice)) {
                            controller.routedDevice = device;
                            AudioSettings settings = controller.audioSettings;
                            List devices = controller.currentDevices();
                            IntentFilter filter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                            Context context = controller.context;
                            controller.updateCapabilities(
                                    HdmiUtil.capabilitiesFrom(
                                            context,
                                            context.registerReceiver(null, filter),
                                            settings,
                                            device,
                                            devices
                                    )
                            );
                        }
                    }
                }
                return;
            }
            case 7: {
                UpdateQueue holder = (UpdateQueue) this.first;
                Object state = holder.state;
                // The transformed value replaces the state unconditionally; only delivery of the
                // update depends on the looper thread being alive.
                Object newState = holder.state = ((Transform) this.second).apply(state);
                ValueUpdate update = new ValueUpdate(holder, newState, 1);
                LooperHolder looperHolder = (LooperHolder) holder.looperHolder;
                if (looperHolder.handler.getLooper().getThread().isAlive()) {
                    looperHolder.enqueue(update);
                }
                return;
            }
            case 8: {
                TimelineHolder holder = (TimelineHolder) this.first;
                // Captures the session id now, so the timeout task is tied to the session that was
                // current when this ran.
                long sessionId = holder.currentSessionId();
                BindingCollector.propagate(true, BindingCollector.futureOf(new TimeoutTask(holder, sessionId)), (CallbackToFutureAdapter.Completer) this.second, MoreExecutors.directExecutor());
                return;
            }
            case 9: {
                ListenerRegistry registry = ((TimelineHolder) this.first).listenerRegistry;
                HashSet listeners = (HashSet) registry.listeners;
                ValueSink sink = (ValueSink) this.second;
                // Removes the sink from both the listener set and the executor map so no stale
                // executor entry remains.
                listeners.remove(sink);
                ((ArrayMap) registry.executors).remove(sink);
                return;
            }
            case 10: {
                CaptureHolder holder = (CaptureHolder) this.first;
                // Finished listeners are collected first and removed after the loop, because
                // removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                HashSet completed = new HashSet<>();
                HashSet listeners = (HashSet) holder.listeners;

                for (CaptureListener listener : (HashSet<CaptureListener>) listeners) {
                    if (listener.onCaptureResult((TotalCaptureResult) this.second)) {
                        completed.add(listener);
                    }
                }

                if (!completed.isEmpty()) {
                    listeners.removeAll(completed);
                }

                return;
            }
            // Releases the Surface before the SurfaceTexture it was created from.
            case 11:
                ((Surface) this.first).release();
                ((SurfaceTexture) this.second).release();
                return;
            case 12: {
                Camera2Session session = (Camera2Session) this.first;
                CameraDescriptor camera = session.camera;
                CallbackToFutureAdapter.Completer callback = (CallbackToFutureAdapter.Completer) this.second;
                // With no camera the future completes with FALSE; otherwise with whether the use
                // case is attached for that camera id.
                if (camera == null) {
                    callback.set(Boolean.FALSE);
                    return;
                }

                String cameraId = Camera2Session.idOf(camera);
                callback.set(session.useCaseRegistry.isUseCaseAttached(cameraId));
                return;
            }
            case 13: {
                Camera2Session session = (Camera2Session) this.first;
                String useCaseId = (String) this.second;
                session.debugLog("Use case " + useCaseId + " INACTIVE");
                LinkedHashMap states = session.useCaseRegistry.useCaseStates;
                // Unknown ids are skipped. An entry is dropped only when it is neither active nor
                // attached, so attached-but-inactive use cases stay registered.
                if (states.containsKey(useCaseId)) {
                    UseCaseState state = (UseCaseState) states.get(useCaseId);
                    state.active = false;
                    if (!state.attached) {
                        states.remove(useCaseId);
                    }
                }

                // Runs whether or not the id was known, so the capture session is always
                // re-evaluated.
                session.updateCaptureSession();
                return;
            }
            case 14:
                ((UpdateSink) this.first).accept((UpdatePayload) this.second);
                return;
            case 15: {
                ComponentHost host = (ComponentHost) this.first;
                BackInvokedHelper helper = (BackInvokedHelper) this.second;
                host.getLifecycle().addObserver(new HostObserver(0, helper, host));
                return;
            }
            case 16: {
                UriLoader loader = (UriLoader) this.first;
                // Clears the pending flag first so a later request can be scheduled even when this
                // one is dropped.
                loader.pending = false;
                Uri currentUri = loader.owner.currentUri;
                // Loads the URI in second only when the loader's URI still matches the owner's
                // current URI or a reload is forced; otherwise the request is discarded.
                if (loader.uri.equals(currentUri) || loader.forceReload) {
                    loader.load((Uri) this.second);
                    return;
                }

                return;
            }
            case 17: {
                TextureSurfaceProcessor processor = (TextureSurfaceProcessor) this.first;
                GlExecutor executor = processor.executor;
                OutputRequest output = (OutputRequest) this.second;
                // Close listener kind 1 ties the output back to this processor; the surface is
                // registered with the renderer and kept in outputSurfaces, keyed by its request.
                Surface surface = output.acquireSurface(executor, new OutputCloseListener(1, processor, output));
                processor.renderer.registerOutputSurface(surface);
                processor.outputSurfaces.put(output, surface);
                return;
            }
            case 18: {
                TextureSurfaceProcessor processor = (TextureSurfaceProcessor) this.first;
                // Counts the input surface before creating it; the checks below throw unless the
                // renderer is initialized and this is its GL thread.
                ++processor.inputSurfaceCount;
                TextureRenderer renderer = processor.renderer;
                GlChecks.checkInitialized((AtomicBoolean) renderer.initialized, true);
                GlChecks.checkGlThread((Thread) renderer.glThread);
                SurfaceTexture texture = new SurfaceTexture(renderer.textureId);
                SurfaceRequestHolder request = (SurfaceRequestHolder) this.second;
                Size resolution = request.resolution;
                // Sizes the producer buffers to the requested resolution, for example 1920 by
                // 1080.
                texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface = new Surface(texture);
                CallbackAction transformationListener = new CallbackAction(6, processor, request);
                GlExecutor executor = processor.executor;
                request.setTransformationListener(executor, transformationListener);
                request.provideSurface(surface, executor, new SurfaceReleaseCallback(processor, request, texture, surface));
                // Frame callbacks run on the processor's GL handler, so rendering stays on the GL
                // thread.
                texture.setOnFrameAvailableListener(processor, processor.glHandler);
                return;
            }
            case 19:
                ((CameraStateTracker) ((CameraDeviceHolder) this.first).tracker).stateObservable.update((StateSnapshot) this.second);
                return;
            case 20:
                this.terminateSurface();
                return;
            case 21:
                DispatchQueue.a((DispatchQueue) this.first, (Runnable) this.second);
                return;
            case 22: {
                DualSurfaceProcessor processor = (DualSurfaceProcessor) this.first;
                ++processor.inputSurfaceCount;
                SurfaceRequestHolder request = (SurfaceRequestHolder) this.second;
                DualTextureRenderer renderer = processor.renderer;
                GlChecks.checkInitialized((AtomicBoolean) renderer.initialized, true);
                GlChecks.checkGlThread((Thread) renderer.glThread);
                // Secondary requests bind to the renderer's secondary texture id, primary requests
                // to the primary one.
                boolean secondary = request.isSecondary;
                int textureId;
                if (secondary) {
                    textureId = renderer.secondaryTextureId;
                } else {
                    textureId = renderer.primaryTextureId;
                }

                SurfaceTexture texture = new SurfaceTexture(textureId);
                Size resolution = request.resolution;
                texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface = new Surface(texture);
                DualSurfaceReleaseCallback releaseCallback = new DualSurfaceReleaseCallback(processor, texture, surface);
                request.provideSurface(surface, processor.executor, releaseCallback);
                // Only the primary texture drives frame rendering.
                if (secondary) {
                    processor.secondaryTexture = texture;
                    return;
                }

                processor.primaryTexture = texture;
                texture.setOnFrameAvailableListener(processor, processor.glHandler);
                return;
            }
            case 23: {
                DualSurfaceProcessor processor = (DualSurfaceProcessor) this.first;
                GlExecutor executor = processor.executor;
                OutputRequest output = (OutputRequest) this.second;
                // Same as case 17, but for the dual processor with close listener kind 2.
                Surface surface = output.acquireSurface(executor, new OutputCloseListener(2, processor, output));
                processor.renderer.registerOutputSurface(surface);
                processor.outputSurfaces.put(output, surface);
                return;
            }
            case 24: {
                PlayerController controller = (PlayerController) this.first;
                PendingUpdate update = (PendingUpdate) this.second;
                long positionUs = -9223372036854775807L;
                boolean discontinuity = true;
                // Updates are applied only when the outstanding acknowledgement count reaches
                // zero. Example: 3 pending minus 1 in this update leaves 2, so only the
                // discontinuity flag and reason are recorded and the playback info waits.
                int pendingAcks = controller.pendingOperationAcks -= update.operationAcks;
                if (update.positionDiscontinuity) {
                    controller.pendingDiscontinuityReason = update.discontinuityReason;
                    controller.pendingDiscontinuity = true;
                }

                if (pendingAcks == 0) {
                    Timeline timeline = ((TrackHolder) update.playbackInfo).timeline;
                    boolean wasEmpty = controller.playbackInfo.timeline.isEmpty();
                    int windowIndex = -1;
                    // A timeline going from non-empty to empty resets the masking window to -1 and
                    // its position to 0.
                    if (!wasEmpty && timeline.isEmpty()) {
                        controller.maskingWindowIndex = -1;
                        controller.maskingWindowPositionMs = 0L;
                    }

                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((ConcatenatedTimeline) timeline).timelines);
                        // The concatenated timeline must have exactly one child per media source
                        // holder; otherwise checkState throws, and each holder then takes its
                        // child by index.
                        Assertions.checkState(timelines.size() == controller.mediaSourceHolders.size());

                        for (int i = 0; i < timelines.size(); ++i) {
                            ((ValueProvider) controller.mediaSourceHolders.get(i)).timeline = (Timeline) timelines.get(i);
                        }
                    }

                    if (controller.pendingDiscontinuity) {
                        boolean bothEmpty = ((TrackHolder) update.playbackInfo).timeline.isEmpty() && controller.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = ((TrackHolder) update.playbackInfo).periodId.equals(controller.playbackInfo.periodId);
                        boolean samePosition = ((TrackHolder) update.playbackInfo).startPositionUs == controller.playbackInfo.positionUs;
                        // No discontinuity when nothing is playing or the position is unchanged.
                        if (bothEmpty || samePeriod && samePosition) {
                            discontinuity = false;
                        }

                        if (discontinuity) {
                            windowIndex = controller.currentWindowIndex();
                            // For a non-ad period the window position adds the period offset, for
                            // example start 5000000 plus offset 1000000 gives 6000000; ads or an
                            // empty timeline use the start position as is.
                            if (!timeline.isEmpty() && !((TrackHolder) update.playbackInfo).periodId.isAd()) {
                                TrackHolder info = (TrackHolder) update.playbackInfo;
                                MediaPeriodId periodId = info.periodId;
                                long startPositionUs = info.startPositionUs;
                                Object periodUid = periodId.uid;
                                TimelinePeriod period = controller.period;
                                timeline.getPeriod(periodUid, period);
                                positionUs = startPositionUs + period.offsetUs;
                            } else {
                                positionUs = ((TrackHolder) update.playbackInfo).startPositionUs;
                            }
                        }
                    } else {
                        // With no pending discontinuity the initial position value, window -1 and
                        // false are passed on.
                        positionUs = -9223372036854775807L;
                        windowIndex = -1;
                        discontinuity = false;
                    }

                    // Cleared before notifying so the next batch of updates starts without a
                    // discontinuity, while the accumulated reason is still passed below.
                    controller.pendingDiscontinuity = false;
                    controller.updatePlaybackInfo((TrackHolder) update.playbackInfo, 1, discontinuity, controller.pendingDiscontinuityReason, positionUs, windowIndex);
                }
                return;
            }
            case 25:
                this.deliverMessage();
                return;
            case 26: {
                LoadScheduler scheduler = (LoadScheduler) this.first;
                // Throws IllegalStateException unless the scheduler is prepared.
                Assertions.checkState(scheduler.prepared);
                scheduler.pendingKeys.remove((String) this.second);
                // A new load is attempted only while an active load exists; otherwise removing the
                // key is the only effect.
                if (scheduler.activeLoad != null) {
                    scheduler.maybeStartLoad(-9223372036854775807L);
                    return;
                }

                return;
            }
            case 27: {
                ListenerHolder holder = ((PlaylistCallback) this.first).listenerHolder;
                PlaylistSnapshot snapshot = (PlaylistSnapshot) this.second;
                HashMap bundles = ((PlaylistTracker) holder.owner).parent.playlistBundles;
                Uri uri = snapshot.uri;
                PlaylistBundle bundle = (PlaylistBundle) bundles.get(uri);
                // Snapshots for URIs with no bundle are ignored; a known URI triggers a reload of
                // its bundle.
                if (bundle != null) {
                    PlaylistBundle.reload(bundle, uri, true);
                    return;
                }

                return;
            }
            case 28: {
                ReleasableResource resource = (ReleasableResource) this.first;
                resource.release();
                // Second is optional: first is always released, second only when non-null.
                ReleasableResource other = (ReleasableResource) this.second;
                if (other != null) {
                    other.release();
                }
                return;
            }
            // Every kind outside 0 to 28 lands here and detaches the observer in second from the
            // live data held by first.
            default:
                ((MutableLiveData) ((BinarySearchUtil) this.first).liveData).removeObserver((DataObserver) this.second);
                return;
        }
    }
}
