package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import app.core.JH;
import app.core.Oq0;
import app.core.Pq0;
import app.core.Qq0;
import kotlin.jvm.functions.Function1;
import app.core.x50;

public final class SelectionCallback implements Function1 {

    /**
     * kind records which constructor ran: 0 means value is an x50 and invoke draws a selection
     * handle; 1 means value is a MutableState and invoke sets alpha.
     */
    public final int kind;

    public final Object value;
    public final boolean isStart;
    public final boolean isLeft;

    public SelectionCallback(x50 source, boolean z, boolean z2) {
        this.kind = 0;
        this.value = source;
        this.isStart = z;
        this.isLeft = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The receiver must match kind, or the cast throws.
                DrawCanvas receiver = (DrawCanvas) obj;
                long a = ((x50) this.value).a();
                // the last flag is false only when both packed halves hold the NaN sentinel
                receiver.a(Qq0.c, new Pq0(this.isStart ? JH.SelectionStart : JH.SelectionEnd, a, this.isLeft ? Oq0.Left : Oq0.Right, (0x7fffffff7fffffffL & a) != 9205357640488583168L));
                return Unit.INSTANCE;
            default:
                MutableDensity graphicsLayer = (MutableDensity) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // Hidden (alpha 0) only for a start handle whose mode is not IN_APP_MINI or that
                // is on the left; otherwise fully opaque.
                graphicsLayer.setAlpha((this.isStart && ((PlayerMode) ((MutableState) this.value).getValue() != PlayerMode.IN_APP_MINI || this.isLeft)) ? 0.0f : 1.0f);
                return Unit.INSTANCE;
        }
    }

    public SelectionCallback(boolean z, boolean z2, MutableState mutableState) {
        this.kind = 1;
        this.isStart = z;
        this.isLeft = z2;
        this.value = mutableState;
    }
}
