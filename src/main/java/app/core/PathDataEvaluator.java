/*
 * Interpolates between two arrays of path nodes for an animator, blending each parameter linearly
 * by the fraction.
 */
package app.core;

import android.animation.TypeEvaluator;

public final class PathDataEvaluator implements TypeEvaluator {
    public PathDataNode[] buffer;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        PathDataNode[] startNodes = (PathDataNode[]) startValue;
        PathDataNode[] endNodes = (PathDataNode[]) endValue;
        if (!YR.k(startNodes, endNodes)) {
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }
        // The buffer is reused across frames and rebuilt only when it no longer matches the start
        // nodes, so each call returns the same array and callers must read it before the next
        // evaluate.
        if (!YR.k(this.buffer, startNodes)) {
            this.buffer = YR.s(startNodes);
        }
        for (int index = 0; index < startNodes.length; index++) {
            PathDataNode dst = this.buffer[index];
            PathDataNode start = startNodes[index];
            PathDataNode end = endNodes[index];
            dst.getClass();
            dst.type = start.type;
            int j = 0;
            while (true) {
                float[] values = start.params;
                if (j >= values.length) {
                    break;
                }
                // For fraction 0.25, start 10 and end 30, this gives 0.75*10 + 0.25*30 = 15.
                float weightedStart = (1.0F - fraction) * values[j];
                float blended = end.params[j] * fraction + weightedStart;
                dst.params[j] = blended;
                j++;
            }
        }
        return this.buffer;
    }
}
