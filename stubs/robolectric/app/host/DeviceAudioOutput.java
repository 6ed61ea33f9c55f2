package app.host;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Stand-in for the device's audio output (a Robolectric shadow of AudioTrack, registered for every
 * run in robolectric.properties): what the player writes is played at the track's sample rate, by
 * the clock, from play() to pause(). Robolectric's own track reports everything written as played
 * at once, which would run a video to its end in an instant.
 */
@Implements(AudioTrack.class)
public class DeviceAudioOutput extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    private long written;
    private long played;
    private long playingSince = -1L;

    private int frameBytes() {
        int sample;
        switch (track.getAudioFormat()) {
            case AudioFormat.ENCODING_PCM_8BIT:
                sample = 1;
                break;
            case AudioFormat.ENCODING_PCM_FLOAT:
            case AudioFormat.ENCODING_PCM_32BIT:
                sample = 4;
                break;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
                sample = 3;
                break;
            default:
                sample = 2;
        }
        return sample * track.getChannelCount();
    }

    private int wrote(int bytes) {
        if (bytes > 0) written += bytes / frameBytes();
        return bytes;
    }

    /** The frames played so far: those written, as far as the clock has played them. */
    private long head() {
        long running = playingSince < 0 ? 0L : (SystemClock.uptimeMillis() - playingSince) * track.getSampleRate() / 1000;
        return Math.min(written, played + running);
    }

    @Implementation
    @Override
    protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        return wrote(super.native_write_byte(data, offset, size, format, blocking));
    }

    @Implementation
    @Override
    protected int native_write_native_bytes(Object data, int position, int size, int format, boolean blocking) {
        return wrote(super.native_write_native_bytes(data, position, size, format, blocking));
    }

    @Implementation
    @Override
    protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
        return wrote(super.native_write_native_bytes(data, position, size, format, blocking));
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        return (int) head();
    }

    @Implementation
    @Override
    protected void play() {
        super.play();
        if (playingSince < 0) playingSince = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void native_pause() {
        played = head();
        playingSince = -1L;
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        written = 0L;
        played = 0L;
        if (playingSince >= 0) playingSince = SystemClock.uptimeMillis();
    }
}
