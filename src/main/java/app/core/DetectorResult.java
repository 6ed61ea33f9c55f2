/*
 * Holds a detected region of a BitMatrix as four corner points, plus the integer bounding box they
 * span. When one side's corners are missing, the first constructor fills that side from the image
 * edge. The copy constructor reuses the other object's image and point references.
 */
package app.core;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.ResultPoint;

public final class DetectorResult {
    public final BitMatrix image;
    public final ResultPoint topLeft;
    public final ResultPoint bottomLeft;
    public final ResultPoint topRight;
    public final ResultPoint bottomRight;
    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;

    public DetectorResult(BitMatrix image, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint bottomRight) throws CachedException {
        // A side counts as missing if either of its corners is null. With both sides missing there
        // is nothing to build from, so the shared CachedException instance is thrown.
        boolean leftMissing = topLeft == null || bottomLeft == null;
        boolean rightMissing = topRight == null || bottomRight == null;
        if (leftMissing && rightMissing) {
            throw CachedException.getInstance();
        }
        if (leftMissing) {
            topLeft = new ResultPoint(0.0f, topRight.getY());
            bottomLeft = new ResultPoint(0.0f, bottomRight.getY());
        } else if (rightMissing) {
            int width = image.getWidth();
            // Filled-in corners take the Y of the opposite side and sit on the edge column. In an
            // image 100 pixels wide, topLeft (10, 5) gives topRight (99, 5).
            topRight = new ResultPoint(width - 1, topLeft.getY());
            bottomRight = new ResultPoint(width - 1, bottomLeft.getY());
        }
        this.image = image;
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        // The int casts truncate the float coordinates, so an x of 10.9 becomes 10.
        this.minX = (int) Math.min(topLeft.getX(), bottomLeft.getX());
        this.maxX = (int) Math.max(topRight.getX(), bottomRight.getX());
        this.minY = (int) Math.min(topLeft.getY(), topRight.getY());
        this.maxY = (int) Math.max(bottomLeft.getY(), bottomRight.getY());
    }

    /**
     * Copies field values only, so both results share one BitMatrix and the same ResultPoint
     * instances.
     */
    public DetectorResult(DetectorResult detectorResult) {
        this.image = detectorResult.image;
        this.topLeft = detectorResult.topLeft;
        this.bottomLeft = detectorResult.bottomLeft;
        this.topRight = detectorResult.topRight;
        this.bottomRight = detectorResult.bottomRight;
        this.minX = detectorResult.minX;
        this.maxX = detectorResult.maxX;
        this.minY = detectorResult.minY;
        this.maxY = detectorResult.maxY;
    }
}
