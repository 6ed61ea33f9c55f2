/*
 * A single Function1 class that picks its behaviour by kind and applies the stored long arg to the
 * input. Kind 0 sets up cached drawing, and kind 2 writes a semantics property. Kind 1 delegates
 * to eg.a, and every other kind delegates to KD.a.
 */
package app.core;

import androidx.compose.ui.draw.CacheDrawScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class PointerLambda implements Function1 {
    public final int kind;
    public final long arg;

    public PointerLambda(long arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                CacheDrawScope scope = (CacheDrawScope) input;
                // The high 32 bits of CacheDrawSizes.sizeOf(scope) carry a float as raw int bits, and half of that
                // float is passed on.
                float half = Float.intBitsToFloat((int) (CacheDrawSizes.sizeOf(scope) >> 32)) / 2.0F;
                // dt.A builds the path from the scope and the half value; for a float of 100 the
                // half is 50.
                U5 path = dt.A(scope, half);
                long l = this.arg;
                De fill = new De(l, 5);
                return scope.onDrawWithContent(new v5(half, path, fill, 0));
            }
            case 1:
                return eg.a(this.arg, (eg.a) input);
            case 2: {
                SemanticsPropertyReceiver canvas = (SemanticsPropertyReceiver) input;
                SemanticsPropertyKey property = Qq0.c;
                JH cursorType = JH.Cursor;
                Oq0 anchor = Oq0.Middle;
                long l = this.arg;
                // Stores a Pq0 built from the Cursor type, the arg, the Middle anchor and true
                // under the key Qq0.c.
                canvas.set(property, new Pq0(cursorType, l, anchor, true));
                return Unit.INSTANCE;
            }
            default:
                return KD.a(this.arg, input);
        }
    }
}
