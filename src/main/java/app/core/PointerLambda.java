package app.core;

public final class PointerLambda implements TF {
    public final int kind;
    public final long arg;

    public PointerLambda(long arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object input) {
        // kind chooses the behaviour, and the meaning of arg depends on kind.
        switch (this.kind) {
            case 0: {
                th scope = (th) input;
                // The high 32 bits of scope.e.e() carry a float as raw int bits, and half of that
                // float is passed on.
                float half = Float.intBitsToFloat((int) (scope.e.e() >> 32)) / 2.0F;
                U5 path = dt.A(scope, half);
                long l = this.arg;
                De fill = new De(l, 5);
                return scope.a(new v5(half, path, fill, 0));
            }
            case 1:
                return eg.a(this.arg, (eg.a) input);
            case 2: {
                kr0 canvas = (kr0) input;
                jr0 property = Qq0.c;
                JH cursorType = JH.Cursor;
                Oq0 anchor = Oq0.Middle;
                long l = this.arg;
                canvas.a(property, new Pq0(cursorType, l, anchor, true));
                return AG0.a;
            }
            default:
                return KD.a(this.arg, input);
        }
    }
}
