/*
 * Runs one step of feeding an audio buffer into the player's output, then sets sink.writeDone to
 * true when the caller may move on to the next buffer or to false when it must pass the same
 * buffer again. A pending AudioConfig is applied first: on a format change the old track is
 * flushed and reset once drained, otherwise speed and offload settings are updated in place. The
 * step then makes sure the output is ready and finishes any pending reset. On first sight of a
 * buffer it checks the buffer's time against the position expected from what was already written.
 * The buffer is then handed to state.advance, and is reported consumed once nothing remains or
 * when a stalled output is reset. All progress lives in the shared PlayerState, which is why a
 * partly written buffer has to be resubmitted until writeDone turns true.
 */
package app.core;

import androidx.media3.common.util.Assertions;
import android.os.Build;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands one audio buffer to the player's output and records in the player
 * whether the buffer was fully handled.
 */
public final class AudioBufferWriter implements ThrowingTask {

    /**
     * Supplies both the writeDone flag that reports the outcome and the playerState that every
     * step reads and updates.
     */
    public final PlayerImpl sink;
    public final ByteBuffer buffer;
    public final long presentationTimeUs;
    /**
     * In non-passthrough mode this is multiplied by the buffer's frame count to advance
     * writtenBytes, and it is kept as currentFrameSize while the buffer is in progress.
     */
    public final int frameSize;

    public AudioBufferWriter(PlayerImpl sink, ByteBuffer buffer,
            long presentationTimeUs, int frameSize) {
        this.sink = sink;
        this.buffer = buffer;
        this.presentationTimeUs = presentationTimeUs;
        this.frameSize = frameSize;
    }

    @Override
    public final void run() throws AudioTrackInitException {
        PlayerImpl sink = this.sink;
        AtomicBoolean isConsumed = sink.writeDone;
        PlayerState state = sink.playerState;
        ByteBuffer buffer = this.buffer;
        // A partly written buffer stays in state.currentBuffer, so until it is cleared only that
        // same buffer may be passed in; any other buffer fails this argument check.
        Assertions.checkArgument(state.currentBuffer == null || buffer == state.currentBuffer);
        long presentationTimeUs = this.presentationTimeUs;
        AudioConfig audioConfig = state.pendingConfig;
        if (audioConfig != null) {
            // If initialization fails, pendingConfig stays set and the same config is tried again
            // on the next call.
            if (!state.ensureInitialized()) {
                isConsumed.set(false);
                return;
            }
            boolean sameFormat = true;
            // With no output yet the formats count as equal, so the config is simply adopted; with
            // an output, the new speed is applied before the formats are compared.
            if (state.output != null) {
                FormatInfo formatInfo = state.activeConfig.formatInfo;
                state.applyPlaybackSpeed(state.pendingConfig.playbackSpeed);
                sameFormat = state.pendingConfig.formatInfo.equals(formatInfo);
            }
            // On a format change the track is flushed and each call returns not consumed until it
            // is drained; pendingConfig is not cleared on this path.
            if (!sameFormat) {
                state.flushTrack();
                if (!state.isDrained()) {
                    isConsumed.set(false);
                    return;
                }
                state.resetTrack();
            } else {
                state.activeConfig = state.pendingConfig;
                state.pendingConfig = null;
                AudioTrackOutput audioTrackOutput = state.output;
                // Offload settings are only touched when the current output is offloaded and the
                // new format allows offload.
                if (audioTrackOutput != null && audioTrackOutput.isOffload()
                        && state.activeConfig.formatInfo.offloadEnabled) {
                    AudioTrackOutput audioTrackOutput2 = state.output;
                    // 3 is AudioTrack.PLAYSTATE_PLAYING
                    if (Build.VERSION.SDK_INT >= 29
                            && audioTrackOutput2.track.getPlayState() == 3) {
                        audioTrackOutput2.track.setOffloadEndOfStream();
                        AudioTimestampTracker tracker = audioTrackOutput2.timestampTracker;
                        tracker.pendingWrap = true;
                        tracker.timestampPoller.wrapper.endOfStream = true;
                    }
                    AudioTrackOutput audioTrackOutput3 = state.output;
                    TrackFormat format = state.activeConfig.format;
                    int i = format.encoderDelay;
                    // Encoder delay and padding are passed to the track only on API 29 and later,
                    // but offloadDelayApplied is set at every API level.
                    if (Build.VERSION.SDK_INT >= 29) {
                        audioTrackOutput3.track
                                .setOffloadDelayPadding(i, format.encoderPadding);
                    }
                    state.offloadDelayApplied = true;
                }
            }
            state.updatePosition(presentationTimeUs);
        }
        // A false result from writeChunk means retry later. Recoverable init errors propagate to
        // the caller, while other init errors are recorded in retryTracker and the buffer is
        // retried.
        if (!state.isReady()) {
            try {
                if (!state.writeChunk()) {
                    isConsumed.set(false);
                    return;
                }
            } catch (AudioTrackInitException e) {
                if (e.recoverable) {
                    throw e;
                }
                state.retryTracker.recordError(e);
                isConsumed.set(false);
                return;
            }
        }
        // The output is ready at this point, so retry state is cleared and both times go back to
        // the same sentinel that the stall check treats as unset.
        state.retryTracker.lastError = null;
        state.retryTracker.retryDeadlineMs = -9223372036854775807L;
        state.retryTracker.nextRetryMs = -9223372036854775807L;
        if (state.resetPending) {
            // After a reset the output clock restarts at this buffer's time, clamped at zero, so
            // -5000 becomes 0.
            state.outputStartUs = Math.max(0L, presentationTimeUs);
            state.timestampMismatch = false;
            state.resetPending = false;
            if (state.isPlaying()) {
                state.resumePlayback();
            }
            state.updatePosition(presentationTimeUs);
            if (state.needsDrain) {
                state.drainTrack();
            }
        }
        if (state.currentBuffer == null) {
            Assertions.checkState(buffer.order() == ByteOrder.LITTLE_ENDIAN);
            // An empty buffer is reported consumed at once and never becomes currentBuffer.
            if (!buffer.hasRemaining()) {
                isConsumed.set(true);
                return;
            }
            // Passthrough buffers always proceed. For PCM the frame count is computed once and
            // cached in state.frameCount, and a buffer with zero frames is reported consumed
            // without being written.
            if (AudioConfig.isPassthrough(state.activeConfig) || state.frameCount != 0
                    || (state.frameCount = PlayerState.countFrames(state.activeConfig.formatInfo.encoding,
                            buffer)) != 0) {
                if (state.pendingBuffer != null) {
                    if (!state.ensureInitialized()) {
                        isConsumed.set(false);
                        return;
                    }
                    state.updatePosition(presentationTimeUs);
                    state.pendingBuffer = null;
                }
                long j = state.outputStartUs;
                AudioConfig audioConfig2 = state.activeConfig;
                // Passthrough bytes are divided by bytesPerFrame; the silence offset is then
                // subtracted, and the result is scaled by the sample rate and added to
                // outputStartUs to get the expected time.
                long j2 = (AudioConfig.isPassthrough(audioConfig2)
                        ? state.passthroughBytes / state.activeConfig.bytesPerFrame
                        : state.writtenBytes)
                        - state.timestampTracker.silenceOffset;
                long j3 = j + BinarySearchUtil.scaleUs(audioConfig2.format.sampleRate, j2);
                // Example: expected 1,000,000 and got 1,300,000 differ by 300,000, which is more
                // than 200000, so the listener is told once and the mismatch flag is set.
                if (!state.timestampMismatch && Math.abs(j3 - presentationTimeUs) > 200000) {
                    PlayerListener listener = state.listener;
                    if (listener != null) {
                        listener.onError(new DiscontinuityException("Unexpected audio track timestamp discontinuity: expected " + j3 + ", got " + presentationTimeUs));
                    }
                    state.timestampMismatch = true;
                }
                if (state.timestampMismatch) {
                    if (!state.ensureInitialized()) {
                        isConsumed.set(false);
                        return;
                    }
                    long j4 = presentationTimeUs - j3;
                    // In that example outputStartUs moves forward by 300,000. The owner is flagged
                    // only for a nonzero shift.
                    state.outputStartUs += j4;
                    state.timestampMismatch = false;
                    state.updatePosition(presentationTimeUs);
                    PlayerListener listener2 = state.listener;
                    if (listener2 != null && j4 != 0) {
                        ((PlayerImpl) listener2.owner).discontinuityPending = true;
                    }
                }
                if (AudioConfig.isPassthrough(state.activeConfig)) {
                    state.passthroughBytes += buffer.remaining();
                } else {
                    // For example, 1024 frames with a frame size of 4 add 4096.
                    state.writtenBytes =
                            ((long) state.frameCount * this.frameSize) + state.writtenBytes;
                }
                // From here the buffer is current, so later calls skip the setup above and go
                // straight to state.advance.
                state.currentBuffer = buffer;
                state.currentFrameSize = this.frameSize;
                state.initialRemaining = buffer.remaining();
                state.bytesConsumed = 0L;
            } else {
                isConsumed.set(true);
                return;
            }
        }
        state.advance(presentationTimeUs);
        // Once advance leaves nothing in the buffer it is released and reported consumed.
        if (!state.currentBuffer.hasRemaining()) {
            state.currentBuffer = null;
            state.currentFrameSize = 0;
            isConsumed.set(true);
            return;
        }
        AudioTrackOutput t = state.output;
        long outputPosition = t.getPositionUs();
        AudioTimestampTracker tracker2 = t.timestampTracker;
        // The output is reset only if a stall time is recorded, the position is positive and at
        // least 200 ms of elapsed realtime have passed; the buffer is then reported consumed.
        if (tracker2.stallStartMs != -9223372036854775807L && outputPosition > 0) {
            if (SystemClock.elapsedRealtime()
                    - tracker2.stallStartMs >= 200) {
                LogUtil.warn("DefaultAudioSink", "Resetting stalled audio output");
                state.resetTrack();
                isConsumed.set(true);
                return;
            }
        }
        // Bytes remain, so the caller must call again with this same buffer.
        isConsumed.set(false);
    }
}
