/*
 * Delivers a fixed pair to the Player.Listener it is invoked with, by calling
 * onSurfaceSizeChanged(first, second). first is passed as the width and second as the height.
 */
package app.core;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class IntPairConsumer implements ListenerSet.Event {
    public final int first;
    public final int second;
    public IntPairConsumer(int first, int second){
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object arg1) {
        ((Player.Listener)arg1).onSurfaceSizeChanged(this.first, this.second);
    }
}
