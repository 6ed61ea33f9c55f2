/*
 * Serves three unrelated roles chosen by the constructor, reusing the same untyped fields with
 * different contents. Built from a MediaCodec, it drives the codec in asynchronous mode.
 * configureCodec must run first to start the callback thread; the dequeue methods then read
 * indices the callback queued under its lock, flush restarts the codec, and release2 releases the
 * codec once. Built from an ObservedValue, it keeps a registry of event listeners guarded by a
 * plain lock object. Built from two ItemVectors, it compares items for a list diff.
 */
package app.core;
import androidx.media3.common.util.Assertions;
import kotlin.collections.RingBuffer;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class MediaCodecWrapper implements CodecControl, CodecListener {
    /**
     * Field contents by role: for the codec, these are the MediaCodec, CodecCallback, CodecBackend
     * and LoudnessTracker. For listeners, they are a lock Object, an AtomicReference, a HashMap
     * and a CopyOnWriteArraySet. For diffing, they are an image, the old and new ItemVectors and a
     * muxer.
     */
    public Object codec;
    public Object link;
    public Object oldToNewMsgIdsMap;
    public final Object loudnessControl;
    /**
     * In the codec role, state is 0 before configureCodec, 1 once started and 2 after release2,
     * and released ensures the codec's own release happens once. In the diff role, state is the
     * offset added to both item indices.
     */
    public int state = 0;
    public boolean released = false;

    public MediaCodecWrapper(MediaCodec mediaCodec, HandlerThread handlerThread, CodecBackend codecBackend, LoudnessTracker loudnessTracker) {
        this.codec = mediaCodec;
        this.link = new CodecCallback(handlerThread);
        this.oldToNewMsgIdsMap = codecBackend;
        this.loudnessControl = loudnessTracker;
    }

    public static void configureCodec(MediaCodecWrapper mediaCodecWrapper, MediaFormat mediaFormat, Surface surface, MediaCrypto mediaCrypto, int i) {
        CodecCallback codecCallback = (CodecCallback) mediaCodecWrapper.link;
        // A handler that is already set means the codec was configured before, so a second call
        // fails this check.
        Assertions.checkState(codecCallback.handler == null);
        codecCallback.thread.start();
        Handler handler = new Handler(codecCallback.thread.getLooper());
        MediaCodec mediaCodec = (MediaCodec) mediaCodecWrapper.codec;
        // The callback is attached before configure, as MediaCodec requires for asynchronous mode;
        // its events arrive on the dedicated thread's looper.
        mediaCodec.setCallback(codecCallback, handler);
        codecCallback.handler = handler;
        Trace.beginSection("configureCodec");
        mediaCodec.configure(mediaFormat, surface, mediaCrypto, i);
        Trace.endSection();
        ((CodecBackend) mediaCodecWrapper.oldToNewMsgIdsMap).start();
        Trace.beginSection("startCodec");
        mediaCodec.start();
        Trace.endSection();
        if (Build.VERSION.SDK_INT >= 35) {
            LoudnessTracker loudnessTracker = (LoudnessTracker) mediaCodecWrapper.loudnessControl;
            if (loudnessTracker != null) {
                LoudnessCodecController loudnessCodecController = (LoudnessCodecController) loudnessTracker.controller;
                // With no controller, the codec is only recorded. With one, it is recorded only if
                // addMediaCodec accepts it. checkState fails if the set already held this codec.
                if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(mediaCodec)) {
                    Assertions.checkState(((HashSet) loudnessTracker.codecs).add(mediaCodec));
                }
            }
        }
        // Reached only when every step above succeeded; release2 uses state 1 to decide whether
        // the thread and backend need shutting down.
        mediaCodecWrapper.state = 1;
    }

    /**
     * Appends a label to the prefix: 1 gives Audio, 2 gives Video, anything else gives Unknown(n).
     * For example, (5, "Decoder") gives DecoderUnknown(5).
     */
    public static String trackTypeName(int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        if (i == 1) {
            sb.append("Audio");
        } else if (i == 2) {
            sb.append("Video");
        } else {
            sb.append("Unknown(");
            sb.append(i);
            sb.append(")");
        }
        return sb.toString();
    }

    @Override
    public void subscribeToVendorParameters2(ArrayList arrayList) {
        ((MediaCodec) this.codec).subscribeToVendorParameters(arrayList);
    }

    @Override
    public void unsubscribeFromVendorParameters2(ArrayList arrayList) {
        ((MediaCodec) this.codec).unsubscribeFromVendorParameters(arrayList);
    }

    @Override
    public void release2() {
        try {
            // The thread and backend exist only after a successful configureCodec, so a wrapper
            // that was never configured goes straight to releasing the codec.
            if (this.state == 1) {
                ((CodecBackend) this.oldToNewMsgIdsMap).shutdown();
                CodecCallback codecCallback = (CodecCallback) this.link;
                Object obj = codecCallback.lock;
                // stopped is set under the lock, so concurrent dequeue calls see the stop together
                // with the cleared queues.
                synchronized (obj) {
                    codecCallback.stopped = true;
                    codecCallback.thread.quit();
                    codecCallback.clear();
                }
            }
            this.state = 2;
        } catch (Throwable th) {
            // Even when shutting down the callback side throws, the codec is still released once
            // and the original error is rethrown afterwards.
            if (!this.released) {
                int i;
                try {
                    i = Build.VERSION.SDK_INT;
                    // The codec is stopped before release only on API levels 30 to 32; if stop
                    // throws, release still runs and that error propagates instead.
                    if (i >= 30 && i < 33) {
                        ((MediaCodec) this.codec).stop();
                    }
                } catch (Throwable th2) {
                    // The codec is still released when stopping it fails
                    if (Build.VERSION.SDK_INT >= 35) {
                        LoudnessTracker loudnessTracker = (LoudnessTracker) this.loudnessControl;
                        if (loudnessTracker != null) {
                            loudnessTracker.removeCodec((MediaCodec) this.codec);
                        }
                    }
                    ((MediaCodec) this.codec).release();
                    this.released = true;
                    throw th2;
                }
                // On API 35 and above, the codec leaves the loudness tracker's set before it is
                // released.
                if (i >= 35) {
                    LoudnessTracker loudnessTracker2 = (LoudnessTracker) this.loudnessControl;
                    if (loudnessTracker2 != null) {
                        loudnessTracker2.removeCodec((MediaCodec) this.codec);
                    }
                }
                ((MediaCodec) this.codec).release();
                this.released = true;
            }
            throw th;
        }
        // Normal path: the same once-only stop, untrack and release sequence as in the catch block
        // above.
        if (!this.released) {
            int i;
            try {
                i = Build.VERSION.SDK_INT;
                if (i >= 30 && i < 33) {
                    ((MediaCodec) this.codec).stop();
                }
            } catch (Throwable th3) {
                if (Build.VERSION.SDK_INT >= 35) {
                    LoudnessTracker loudnessTracker3 = (LoudnessTracker) this.loudnessControl;
                    if (loudnessTracker3 != null) {
                        loudnessTracker3.removeCodec((MediaCodec) this.codec);
                    }
                }
                ((MediaCodec) this.codec).release();
                this.released = true;
                throw th3;
            }
            if (i >= 35) {
                LoudnessTracker loudnessTracker4 = (LoudnessTracker) this.loudnessControl;
                if (loudnessTracker4 != null) {
                    loudnessTracker4.removeCodec((MediaCodec) this.codec);
                }
            }
            ((MediaCodec) this.codec).release();
            this.released = true;
        }
    }

    @Override
    public void removeListener(CodecEventListener codecEventListener) {
        // Every registry change holds the plain lock object kept in codec.
        synchronized (this.codec) {
            ListenerWrapper listenerWrapper = (ListenerWrapper) ((HashMap) this.oldToNewMsgIdsMap).remove(codecEventListener);
            if (listenerWrapper != null) {
                // The wrapper is marked inactive before it leaves the set, so a dispatch still
                // holding it sees it inactive. Removing an unknown listener does nothing.
                listenerWrapper.active.set(false);
                ((CopyOnWriteArraySet) this.loudnessControl).remove(listenerWrapper);
            }
        }
    }

    @Override
    public void queueInputBuffer(int i, int i2, int i3, long j) {
        ((CodecBackend) this.oldToNewMsgIdsMap).queueInputBuffer(i, i2, i3, j);
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((CodecBackend) this.oldToNewMsgIdsMap).setParameters2(bundle);
    }

    @Override
    public void addListener(Executor executor, CodecEventListener codecEventListener) {
        ListenerWrapper listenerWrapper2;
        synchronized (this.codec) {
            // Registering a listener that is already present replaces its old wrapper, which is
            // deactivated first, so each listener has at most one live wrapper.
            ListenerWrapper listenerWrapper = (ListenerWrapper) ((HashMap) this.oldToNewMsgIdsMap).remove(codecEventListener);
            if (listenerWrapper != null) {
                listenerWrapper.active.set(false);
                ((CopyOnWriteArraySet) this.loudnessControl).remove(listenerWrapper);
            }
            listenerWrapper2 = new ListenerWrapper((AtomicReference) this.link, executor, codecEventListener);
            ((HashMap) this.oldToNewMsgIdsMap).put(codecEventListener, listenerWrapper2);
            ((CopyOnWriteArraySet) this.loudnessControl).add(listenerWrapper2);
        }
        // The first dispatch happens after leaving the synchronized block, so it runs without the
        // registry lock held.
        listenerWrapper2.dispatch(0);
    }

    @Override
    public void flush() {
        ((CodecBackend) this.oldToNewMsgIdsMap).flush();
        ((MediaCodec) this.codec).flush();
        // After both flushes, flushCount is raised under the lock and a runnable is posted to the
        // callback thread. While the count is above zero, both dequeue methods return -1. The
        // codec must be started again after flush in asynchronous mode, which the last line does.
        CodecCallback codecCallback = (CodecCallback) this.link;
        Object obj = codecCallback.lock;
        synchronized (obj) {
            codecCallback.flushCount++;
            Handler handler = codecCallback.handler;
            String tag = MediaUtil.TAG;
            handler.post(new DispatchRunnable(codecCallback, 7));
        }
        ((MediaCodec) this.codec).start();
    }

    @Override
    public void queueSecureInputBuffer(int i, EncryptionInfo encryptionInfo, long j, int i2) {
        ((CodecBackend) this.oldToNewMsgIdsMap).queueSecureInputBuffer(i, encryptionInfo, j, i2);
    }

    @Override
    public int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
        ((CodecBackend) this.oldToNewMsgIdsMap).ensureStarted();
        CodecCallback codecCallback = (CodecCallback) this.link;
        Object obj = codecCallback.lock;
        synchronized (obj) {
            codecCallback.ensureSynced();
            // -1 matches MediaCodec.INFO_TRY_AGAIN_LATER. It is returned while a flush is pending,
            // after stop, or when no output index is queued.
            if (codecCallback.flushCount > 0 || codecCallback.stopped) {
                return -1;
            }
            RingBuffer outputIndices = codecCallback.outputIndices;
            int head = outputIndices.head;
            int tail = outputIndices.tail;
            if (head == tail) {
                return -1;
            }
            if (head == tail) {
                throw new ArrayIndexOutOfBoundsException();
            }
            int iRemove = ((int[]) outputIndices.elements)[head];
            // Precedence makes this mask & (head + 1). With mask 15 and head 15, the head wraps to
            // 0; this relies on the capacity being a power of two.
            outputIndices.head = outputIndices.mask & head + 1;
            // A buffer index pops the matching BufferInfo and copies it into the caller's object.
            // -2, MediaCodec.INFO_OUTPUT_FORMAT_CHANGED, instead pops the next queued format so
            // getOutputFormat returns it.
            if (iRemove >= 0) {
                // Throws NullPointerException when a buffer arrives before any output format has
                // been taken.
                codecCallback.outputFormat.getClass();
                MediaCodec.BufferInfo bufferInfo2 = (MediaCodec.BufferInfo) codecCallback.bufferInfos.remove();
                bufferInfo.set(bufferInfo2.offset, bufferInfo2.size, bufferInfo2.presentationTimeUs, bufferInfo2.flags);
            } else if (iRemove == -2) {
                codecCallback.outputFormat = (MediaFormat) codecCallback.formats.remove();
            }
            return iRemove;
        }
    }

    @Override
    public void releaseOutputBuffer2(int i) {
        ((MediaCodec) this.codec).releaseOutputBuffer(i, false);
    }

    @Override
    public void setOnFrameRenderedListener(FrameRenderCallback frameRenderCallback, Handler handler) {
        FrameRenderedAdapter frameRenderedAdapter = new FrameRenderedAdapter(this, frameRenderCallback, 0);
        ((MediaCodec) this.codec).setOnFrameRenderedListener(frameRenderedAdapter, handler);
    }

    @Override
    public boolean setObserver(CodecObserver codecObserver) {
        CodecCallback codecCallback = (CodecCallback) this.link;
        // Stored under the lock so the callback side reads the new observer consistently; the
        // result is always true.
        synchronized (codecCallback.lock) {
            codecCallback.observer = codecObserver;
            return true;
        }
    }

    @Override
    public void setVideoScalingMode2(int i) {
        ((MediaCodec) this.codec).setVideoScalingMode(i);
    }

    @Override
    public MediaFormat getOutputFormat() {
        MediaFormat mediaFormat;
        CodecCallback codecCallback = (CodecCallback) this.link;
        Object obj = codecCallback.lock;
        synchronized (obj) {
            mediaFormat = codecCallback.outputFormat;
            // Throws until a format-change entry has been taken by dequeueOutputBuffer.
            if (mediaFormat == null) {
                throw new IllegalStateException();
            }
        }
        return mediaFormat;
    }

    @Override
    public void detachOutputSurface2() {
        ((MediaCodec) this.codec).detachOutputSurface();
    }

    @Override
    public ByteBuffer getInputBuffer2(int i) {
        return ((MediaCodec) this.codec).getInputBuffer(i);
    }

    @Override
    public void setOutputSurface2(Surface surface) {
        ((MediaCodec) this.codec).setOutputSurface(surface);
    }

    @Override
    public ByteBuffer getOutputBuffer2(int i) {
        return ((MediaCodec) this.codec).getOutputBuffer(i);
    }

    @Override
    public void runLocked(LockedTask lockedTask) throws CodecOperationException {
        CodecCallback codecCallback = (CodecCallback) this.link;
        Object obj = codecCallback.lock;
        synchronized (obj) {
            // The task runs with the callback lock held, after pending state is synced and the
            // backend is started, so the callback cannot change the queues while it runs.
            codecCallback.ensureSynced();
            ((CodecBackend) this.oldToNewMsgIdsMap).ensureStarted();
            lockedTask.run();
        }
    }

    @Override
    public void releaseOutputBufferAt(int i, long j) {
        ((MediaCodec) this.codec).releaseOutputBuffer(i, j);
    }

    @Override
    public int dequeueInputBuffer() {
        ((CodecBackend) this.oldToNewMsgIdsMap).ensureStarted();
        CodecCallback codecCallback = (CodecCallback) this.link;
        synchronized (codecCallback.lock) {
            codecCallback.ensureSynced();
            // Same rules as dequeueOutputBuffer: -1 while flushing, after stop or when empty;
            // otherwise the head index is taken and the head advances with the mask.
            if (codecCallback.flushCount <= 0 && !codecCallback.stopped) {
                int index = -1;
                RingBuffer inputIndices = codecCallback.inputIndices;
                int head = inputIndices.head;
                int tail = inputIndices.tail;
                if (head != tail) {
                    if (head == tail) {
                        throw new ArrayIndexOutOfBoundsException();
                    }
                    index = ((int[]) inputIndices.elements)[head];
                    inputIndices.head = head + 1 & inputIndices.mask;
                }
                return index;
            }
            return -1;
        }
    }

    public boolean isSameItemType(int i, int i2) {
        ItemVector oldItems = (ItemVector) this.link;
        int i3 = this.state;
        // state offsets both lookups: with state 2, i 0 and i2 1, old content[2] is compared with
        // new content[3]. Items match when equal or of exactly the same class; subclasses do not
        // match.
        DiffItem obj = (DiffItem) oldItems.content[i + i3];
        DiffItem obj2 = (DiffItem) ((ItemVector) this.oldToNewMsgIdsMap).content[i3 + i2];
        return CoreUtils.areEqual(obj, obj2) || obj.getClass() == obj2.getClass();
    }

    public MediaCodecWrapper(MediaMuxerBackcompat mediaMuxerBackcompat, DecodableImage decodableImage, int i, ItemVector oldItems, ItemVector newItems, boolean z) {
        this.loudnessControl = mediaMuxerBackcompat;
        this.codec = decodableImage;
        this.state = i;
        this.link = oldItems;
        this.oldToNewMsgIdsMap = newItems;
        this.released = z;
    }

    /**
     * Listener role: codec becomes a fresh lock object, and link holds the current value that each
     * ListenerWrapper is given.
     */
    public MediaCodecWrapper(ObservedValue value) {
        this.codec = new Object();
        this.state = 0;
        this.released = false;
        HashMap map = new HashMap();
        this.oldToNewMsgIdsMap = map;
        this.loudnessControl = new CopyOnWriteArraySet();
        this.link = new AtomicReference(value);
    }

    public ResultHolder currentState() {
        Object obj = ((AtomicReference) this.link).get();
        // A FailedValue yields ResultHolder(null, 1); any other value goes through CoreUtils.wrap.
        if (obj instanceof FailedValue) {
            return new ResultHolder(null, 1);
        }
        return CoreUtils.wrap(obj);
    }
}
