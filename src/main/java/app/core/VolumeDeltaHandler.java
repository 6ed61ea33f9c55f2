/*
 * Gesture handler that turns a vertical drag delta into media volume. Each delta is added to
 * volumeAccum, and the volume is computed as volumeBase plus volumeAccum times maxVolume, clamped
 * to 0..maxVolume. The result is published as a 0..1 fraction in gestureState.volumeLevel. The
 * rounded value is written to the music stream only when it differs from the current stream
 * volume. With no AudioManager, nothing happens.
 */
package app.core;

import android.media.AudioManager;
import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VolumeDeltaHandler extends FunctionReferenceImpl implements Function1 {
    public final AudioManager audioManager;
    public final int maxVolume;
    public final ViewStateHolder gestureState;
    public final MutableFloatState volumeAccum;
    public final MutableFloatState volumeBase;

    public VolumeDeltaHandler(AudioManager audioManager, int i, ViewStateHolder gestureState, MutableFloatState cVolumeAccum, MutableFloatState cVolumeBase) {
        // The super call records arity 1 and the referenced function's name and signature.
        super(1, Delays.class, "onVolumeDelta", "PlayerLayer$onVolumeDelta(Landroid/media/AudioManager;ILcom/lannoro/ui/player/PlayerGestureState;Landroidx/compose/runtime/MutableFloatState;Landroidx/compose/runtime/MutableFloatState;F)V", 0);
        this.audioManager = audioManager;
        this.maxVolume = i;
        this.gestureState = gestureState;
        this.volumeAccum = cVolumeAccum;
        this.volumeBase = cVolumeBase;
    }

    @Override
    public final Object invoke(Object obj) {
        float deltaScreens = ((Number) obj).floatValue();
        AudioManager audioManager = this.audioManager;
        // A null AudioManager skips the whole step, including accumulation.
        if (audioManager != null) {
            this.volumeAccum.setFloatValue(this.volumeAccum.getFloatValue() + deltaScreens);
            // Example: base 5, accumulated 0.2 and max 15 give 5 + 3 = 8; values beyond the range
            // are clamped to 0 or 15.
            float current = BrowserUtils.coerceInFloat(this.volumeBase.getFloatValue() + (this.volumeAccum.getFloatValue() * this.maxVolume), 0.0f, this.maxVolume);
            Float fraction = current / this.maxVolume;
            this.gestureState.volumeLevel.setValue(fraction);
            // Stream 3 is AudioManager.STREAM_MUSIC; the write is skipped when the rounded value,
            // e.g. 7.6 becoming 8, already matches, and flags 0 request no system volume UI.
            int vol = MathUtils.roundToInt(current);
            if (vol != audioManager.getStreamVolume(3)) {
                audioManager.setStreamVolume(3, vol, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
