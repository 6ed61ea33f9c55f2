package app.core;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

/**
 * A Compose colour space's transfer curve as the DoubleUnaryOperator the platform ColorSpace.Rgb
 * takes. The kind tells the curves apart: 0 is the opto-electronic curve (OETF) and 1 the
 * electro-optical curve (EOTF); both apply the wrapped function to the value unchanged.
 */
public final class CurveAdapter implements DoubleUnaryOperator {
    public final Function1<Double, Double> curve;
    public final int kind;

    public CurveAdapter(Function1<Double, Double> curve, int kind) {
        this.curve = curve;
        this.kind = kind;
    }

    @Override
    public double applyAsDouble(double value) {
        return ((Double) this.curve.invoke(value)).doubleValue();
    }
}
