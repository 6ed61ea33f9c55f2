package app.core;

import android.animation.TypeEvaluator;

/**
 * buffer is reused across calls, so the returned array is overwritten by the next evaluate.
 * Callers must copy it to keep a frame.
 */
public final class PathDataEvaluator implements TypeEvaluator {
    public zb0[] buffer;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        zb0[] startNodes = (zb0[]) startValue;
        zb0[] endNodes = (zb0[]) endValue;
        if (!YR.k(startNodes, endNodes)) {
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }
        // The buffer is reallocated only when it is not compatible with startNodes.
        if (!YR.k(this.buffer, startNodes)) {
            this.buffer = YR.s(startNodes);
        }
        for (int index = 0; index < startNodes.length; index++) {
            zb0 dst = this.buffer[index];
            zb0 start = startNodes[index];
            zb0 end = endNodes[index];
            dst.getClass();
            dst.a = start.a;
            int j = 0;
            while (true) {
                float[] values = start.b;
                if (j >= values.length) {
                    break;
                }
                // Linear blend: start·(1−f) + end·f. For example, f = 0.25 with start 4 and end 8
                // gives 5.
                float weightedStart = (1.0F - fraction) * values[j];
                float blended = end.b[j] * fraction + weightedStart;
                dst.b[j] = blended;
                j++;
            }
        }
        return this.buffer;
    }
}
