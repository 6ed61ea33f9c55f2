/*
 * Base for one-dimensional barcode readers. Subclasses decode a single binarized row in decodeRow,
 * and this class scans image rows, feeding each one forwards and then reversed. computeDeviation
 * scores measured run widths against a pattern, and the two record helpers collect run widths from
 * a row. Per-row failures are swallowed, and doDecode throws the shared CachedException only after
 * every tried row fails.
 */
package app.core;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultMetadataType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ResultPoint;

public abstract class OneDimensionalReader implements Reader {
    /**
     * Returns the mean absolute difference per pixel between the measured runs and the pattern
     * scaled to the same total. It returns infinity if the measured total is below the pattern
     * total or if any run is off by more than maxVariance units. Example: runs {3,4,1}, pattern
     * {1,2,1}, variance 0.5 gives unit 2 and limit 1; the scaled pattern is {2,4,2}, the
     * differences are 1,0,1, and the result is 2/8 = 0.25.
     */
    public static float computeDeviation(int[] iArr, int[] iArr2, float f) {
        int length = iArr.length;
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < length; i3++) {
            i += iArr[i3];
            i2 += iArr2[i3];
        }
        if (i < i2) {
            return Float.POSITIVE_INFINITY;
        }
        float f2 = i;
        float f3 = f2 / i2;
        float f4 = f * f3;
        float f5 = 0.0f;
        for (int i4 = 0; i4 < length; i4++) {
            float f6 = iArr2[i4] * f3;
            float f7 = iArr[i4];
            float f8 = f7 > f6 ? f7 - f6 : f6 - f7;
            if (f8 > f4) {
                return Float.POSITIVE_INFINITY;
            }
            f5 += f8;
        }
        return f5 / f2;
    }

    /**
     * Fills counters with the widths of consecutive same-colour runs starting at i. It succeeds
     * once every counter is filled and another run begins, or when the last run reaches the row
     * end; otherwise it throws. Example: with two counters and
     * white,white,black,black,black,white, the counters become {2,3}.
     */
    public static void recordPattern(int i, ExpressionContext expressionContext, int[] iArr) throws CachedException {
        int length = iArr.length;
        Arrays.fill(iArr, 0, length, 0);
        int size = expressionContext.size;
        if (i >= size) {
            throw CachedException.getInstance();
        }
        boolean z = !expressionContext.get(i);
        int i2 = 0;
        while (i < size) {
            if (expressionContext.get(i) != z) {
                iArr[i2] = iArr[i2] + 1;
            } else {
                i2++;
                if (i2 == length) {
                    break;
                }
                iArr[i2] = 1;
                z = !z;
            }
            i++;
        }
        if (i2 == length) {
            return;
        }
        if (i2 == length - 1 && i == size) {
            return;
        }
        throw CachedException.getInstance();
    }

    /**
     * Walks left from i across length+1 colour changes, then records forward from just after the
     * last change. The counters then hold the runs immediately left of the run containing i. It
     * throws if the row start is reached first.
     */
    public static void recordPatternReversed(int i, ExpressionContext expressionContext, int[] iArr) throws CachedException {
        int length = iArr.length;
        boolean z = expressionContext.get(i);
        while (i > 0 && length >= 0) {
            i--;
            if (expressionContext.get(i) != z) {
                length--;
                z = !z;
            }
        }
        if (length >= 0) {
            throw CachedException.getInstance();
        }
        recordPattern(i + 1, expressionContext, iArr);
    }

    public abstract DecodeResult decodeRow(int i, ExpressionContext expressionContext, Map<DecodeHintType, ?> map) throws CancellationSignal2, CachedException, FormatFault;

    @Override // app.core.Reader
    public DecodeResult decode(BinaryBitmap cameraDeviceHolder, Map<DecodeHintType, ?> map) throws CancellationSignal2, CachedException {
        try {
            return doDecode(cameraDeviceHolder, map);
        } catch (CachedException e) {
            if (map != null) {
                if (map.containsKey(DecodeHintType.TRY_HARDER)) {
                    throw e;
                }
                throw e;
            }
            throw e;
        }
    }

    @Override // app.core.Reader
    public void reset() {
    }

    public final DecodeResult doDecode(BinaryBitmap cameraDeviceHolder, Map<DecodeHintType, ?> map) throws CachedException {
        boolean zContainsKey = map != null && map.containsKey(DecodeHintType.TRY_HARDER);
        int i = cameraDeviceHolder.getWidth();
        ExpressionContext expressionContext = new ExpressionContext(i);
        int i2 = cameraDeviceHolder.getHeight();
        // The row step is height/32, or height/256 with TRY_HARDER, and never below 1. Only 15
        // rows are tried unless TRY_HARDER allows up to height.
        int iMax = Math.max(1, i2 >> (zContainsKey ? 8 : 5));
        int i3 = zContainsKey ? i2 : 15;
        int i4 = i2 / 2;
        Map<DecodeHintType, ?> mapDissolveNeedResultPointCallback = map;
        for (int i5 = 0; i5 < i3; i5++) {
            int i6 = i5 + 1;
            int i7 = i6 / 2;
            // Rows alternate outward from the middle. For height 480 without TRY_HARDER the step
            // is 15, giving rows 240, 225, 255, 210, 270 and so on. The first row outside the
            // image ends the scan.
            int i8 = (((i5 & 1) == 0 ? i7 : -i7) * iMax) + i4;
            if (i8 < 0 || i8 >= i2) {
                break;
            }
            try {
                expressionContext = cameraDeviceHolder.getBlackRow(i8, expressionContext);
                for (int i9 = 0; i9 < 2; i9++) {
                    if (i9 == 1) {
                        expressionContext.reverse();
                        // The reversed pass uses a copy of the hints without the result point
                        // callback, and that copy stays in use for all later rows.
                        if (mapDissolveNeedResultPointCallback != null && mapDissolveNeedResultPointCallback.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                            EnumMap enumMap = new EnumMap(DecodeHintType.class);
                            enumMap.putAll(mapDissolveNeedResultPointCallback);
                            enumMap.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                            mapDissolveNeedResultPointCallback = enumMap;
                        }
                    }
                    try {
                        DecodeResult decodeRow = decodeRow(i8, expressionContext, mapDissolveNeedResultPointCallback);
                        if (i9 == 1) {
                            decodeRow.putMetadata(ResultMetadataType.ORIENTATION, 180);
                            ResultPoint[] resultPointArray = decodeRow.resultPoints;
                            if (resultPointArray != null) {
                                float f = i;
                                ResultPoint resultPoint = resultPointArray[0];
                                // Mirrors x back into unflipped coordinates as width - x - 1, so x
                                // 10 in a 640-wide row becomes 629.
                                resultPointArray[0] = new ResultPoint((f - resultPoint.getX()) - 1.0f, resultPoint.getY());
                                ResultPoint resultPoint2 = resultPointArray[1];
                                resultPointArray[1] = new ResultPoint((f - resultPoint2.getX()) - 1.0f, resultPoint2.getY());
                            }
                        }
                        return decodeRow;
                    } catch (StacklessException unused) {
                    }
                }
            } catch (CachedException unused2) {
            }
        }
        throw CachedException.getInstance();
    }
}
