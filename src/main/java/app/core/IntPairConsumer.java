package app.core;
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
        ((IntPairReceiver)arg1).z(this.first, this.second);
    }
}
