package app.core;
import androidx.media3.exoplayer.AudioFocusManager;

import android.media.AudioManager;

/**
 * Receives audio focus changes and forwards them to an {@link AudioFocusManager}:
 * -3 (transient loss, may duck), -2 (transient loss), -1 (loss) and 1 (gain).
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager manager;

    public AudioFocusListener(AudioFocusManager audioFocusManager) {
        this.manager = audioFocusManager;
    }

    /** A transient loss that may duck only pauses when the audio content type is 1; other focus codes are logged. */
    @Override
    public final void onAudioFocusChange(int n2) {
        AudioFocusManager audioFocusManager = this.manager;
        // getClass() only forces a NullPointerException on a null manager.
        audioFocusManager.getClass();
        // Code -2 always takes the b(0), c(3) path. Code -3 takes it only when attributes are set
        // with a == 1; otherwise it calls c(4) alone.
        if (n2 == -3 || n2 == -2) {
            if (n2 != -2) {
                PlaybackAttributes attributes = audioFocusManager.d;
                if (attributes == null || attributes.a != 1) {
                    audioFocusManager.c(4);
                    return;
                }
            }
            audioFocusManager.b(0);
            audioFocusManager.c(3);
            return;
        }
        // Code 1 calls c(2) before b(1). Code -1 calls b(-1), a() and then c(1). Unknown codes are
        // only logged and change no state.
        if (n2 != -1) {
            if (n2 != 1) {
                StringFormat.warn(n2, "Unknown focus change type: ", "AudioFocusManager");
                return;
            }
            audioFocusManager.c(2);
            audioFocusManager.b(1);
            return;
        }
        audioFocusManager.b(-1);
        audioFocusManager.a();
        audioFocusManager.c(1);
    }
}
