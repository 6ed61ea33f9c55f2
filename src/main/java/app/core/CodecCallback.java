package app.core;
import androidx.collection.CircularIntArray;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;

/**
 * Receives a codec's asynchronous callbacks on its own thread and queues what they report, so the
 * playback thread can dequeue buffers without blocking. Every field is guarded by lock. An output
 * format change is queued as index -2 in outputIndices together with its format in formats.
 */
public final class CodecCallback extends MediaCodec.Callback {
    public final Object lock = new Object();
    public final HandlerThread thread;
    /** Set once the codec's callbacks are installed; null until then. */
    public Handler handler;
    public final CircularIntArray inputIndices = new CircularIntArray();
    public final CircularIntArray outputIndices = new CircularIntArray();
    public final ArrayDeque bufferInfos = new ArrayDeque();
    public final ArrayDeque formats = new ArrayDeque();
    /** The format of the buffers being dequeued; null until the first format arrives. */
    public MediaFormat outputFormat;
    /** The last format, kept across a flush and queued again before the next output buffer. */
    public MediaFormat pendingOutputFormat;
    public MediaCodec.CodecException codecException;
    public MediaCodec.CryptoException cryptoException;
    public IllegalStateException internalException;
    /** Flushes posted to the callback thread that have not completed yet. */
    public long flushCount;
    /** Once set, the dequeue calls return -1 and nothing is queued any more. */
    public boolean stopped;
    public MediaCodecAdapter.OnBufferAvailableListener observer;

    public CodecCallback(HandlerThread thread) {
        this.thread = thread;
    }

    @Override
    public final void onInputBufferAvailable(MediaCodec codec, int index) {
        synchronized (this.lock) {
            this.inputIndices.addLast(index);
            MediaCodecAdapter.OnBufferAvailableListener codecObserver = this.observer;
            if (codecObserver != null) {
                codecObserver.onInputBufferAvailable();
            }
        }
    }

    @Override
    public final void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        synchronized (this.lock) {
            MediaFormat pending = this.pendingOutputFormat;
            if (pending != null) {
                addOutputFormat(pending);
                this.pendingOutputFormat = null;
            }
            this.outputIndices.addLast(index);
            this.bufferInfos.add(info);
            MediaCodecAdapter.OnBufferAvailableListener codecObserver = this.observer;
            if (codecObserver != null) {
                codecObserver.onOutputBufferAvailable();
            }
        }
    }

    @Override
    public final void onError(MediaCodec codec, MediaCodec.CodecException e) {
        synchronized (this.lock) {
            this.codecException = e;
        }
    }

    @Override
    public final void onCryptoError(MediaCodec codec, MediaCodec.CryptoException e) {
        synchronized (this.lock) {
            this.cryptoException = e;
        }
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        synchronized (this.lock) {
            addOutputFormat(format);
            this.pendingOutputFormat = null;
        }
    }

    /**
     * Runs on the callback thread after a flush. When the last pending flush completes the queues
     * are cleared; a count below zero is recorded as an internal error.
     */
    public final void onFlushCompleted() {
        synchronized (this.lock) {
            if (this.stopped) {
                return;
            }
            long count = this.flushCount - 1;
            this.flushCount = count;
            if (count > 0) {
                return;
            }
            if (count < 0) {
                this.internalException = new IllegalStateException();
                return;
            }
            clear();
        }
    }

    /**
     * Empties every queue. The newest queued format is kept as the pending output format. Call
     * with lock held.
     */
    public final void clear() {
        if (!this.formats.isEmpty()) {
            this.pendingOutputFormat = (MediaFormat) this.formats.getLast();
        }
        this.inputIndices.clear();
        this.outputIndices.clear();
        this.bufferInfos.clear();
        this.formats.clear();
    }

    /**
     * Throws, once, an error reported since the last call: an internal error first, then a codec
     * error, then a crypto error. Call with lock held.
     */
    public final void ensureSynced() {
        IllegalStateException internal = this.internalException;
        if (internal != null) {
            this.internalException = null;
            throw internal;
        }
        MediaCodec.CodecException codec = this.codecException;
        if (codec != null) {
            this.codecException = null;
            throw codec;
        }
        MediaCodec.CryptoException crypto = this.cryptoException;
        if (crypto != null) {
            this.cryptoException = null;
            throw crypto;
        }
    }

    private void addOutputFormat(MediaFormat format) {
        this.outputIndices.addLast(-2);
        this.formats.add(format);
    }
}
