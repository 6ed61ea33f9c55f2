/*
 * Immutable holder of an ImageBuffer, a long timestamp, an int rotation in degrees and a Matrix,
 * all fixed at construction. a(), b() and c() return the first three for the EK interface, while
 * equals, hashCode and toString use all four fields.
 */
package app.core;

import android.graphics.Matrix;

import java.util.Objects;

import app.core.EK;

public final class ImmutableImageInfo implements EK {
    public final ImageBuffer tagBundle;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransformMatrix;

    @Override
    public final ImageBuffer a() {
        return this.tagBundle;
    }

    @Override
    public final long b() {
        return this.timestamp;
    }

    @Override
    public final int c() {
        return this.rotationDegrees;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableImageInfo) {
            ImmutableImageInfo immutableImageInfo = (ImmutableImageInfo) obj;
            return this.tagBundle.equals(immutableImageInfo.tagBundle)
                    && this.timestamp == immutableImageInfo.timestamp
                    && this.rotationDegrees == immutableImageInfo.rotationDegrees
                    && this.sensorToBufferTransformMatrix.equals(immutableImageInfo.sensorToBufferTransformMatrix);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = tagBundle.hashCode();
        long ts = this.timestamp;
        // Folds the 64-bit timestamp into an int by XOR of its high and low halves, as
        // Long.hashCode does; e.g. (1L << 32) | 5 gives 1 ^ 5 = 4.
        int tsHash = (int) (ts ^ (ts >>> 32));
        return ((((((hash ^ 1000003) * 1000003) ^ tsHash) * 1000003) ^ this.rotationDegrees) * 1000003)
                ^ this.sensorToBufferTransformMatrix.hashCode();
    }

    @Override
    public final String toString() {
        return "ImmutableImageInfo{tagBundle=" + this.tagBundle + ", timestamp=" + this.timestamp
                + ", rotationDegrees=" + this.rotationDegrees + ", sensorToBufferTransformMatrix=" + this.sensorToBufferTransformMatrix + "}";
    }

    public ImmutableImageInfo(ImageBuffer tagBundle, long timestamp, int rotationDegrees, Matrix matrix) {
        // Only tagBundle is checked for null; equals and hashCode also call methods on the matrix,
        // so it must be non-null for them.
        Objects.requireNonNull(tagBundle, "Null tagBundle");
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransformMatrix = matrix;
    }
}
