/*
 * Listener event carrying one float, delivered to each Player.Listener it is invoked on as
 * onVolumeChanged(value).
 */
package app.core;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class SetFloatAction implements ListenerSet.Event {
    public final float value;

    public SetFloatAction(float value) {
        this.value = value;
    }

    @Override
    public final void invoke(Object target) {
        ((Player.Listener) target).onVolumeChanged(this.value);
    }
}
