package app.core;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

/**
 * A Compose Density whose conversions Java can call. The real Density members take Dp, TextUnit,
 * Size and DpSize value classes and so carry mangled names; here the same conversions take the raw
 * float or packed long instead. An implementation supplies only getDensity() and getFontScale().
 * Dp values are plain floats, sp values are packed TextUnit longs, and sizes pack the width's float
 * bits into the high 32 bits and the height's into the low 32 bits.
 */
public interface Controller2 extends Density {
    /** Packed size whose two float halves are both NaN (unspecified), for Size and DpSize alike. */
    long UNSPECIFIED_SIZE = 9205357640488583168L;

    /** TextUnit type bits of an sp value. */
    long SP_TYPE = 0x100000000L;

    /** Converts dp to pixels: 4 dp at density 2.5 is 10 px. */
    default float toPx(float dp) {
        return dp * getDensity();
    }

    /** Same as toPx(float). */
    default float dpToPx(float dp) {
        return toPx(dp);
    }

    /** Same as toPx(float), for a whole number of dp. */
    default float dpToPx(int dp) {
        return toPx((float) dp);
    }

    /** Converts dp to whole pixels, rounded; an infinite result gives Integer.MAX_VALUE. */
    default int roundToPx(float dp) {
        float px = toPx(dp);
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    /** Converts pixels to dp: 10 px at density 2 is 5 dp. */
    default float pxToDp(float px) {
        return px / getDensity();
    }

    /** Same as pxToDp(float), for whole pixels. */
    default float intPxToDp(int px) {
        return px / getDensity();
    }

    /**
     * Converts a packed sp value to dp. The value is scaled by the font scale, through the
     * non-linear font scale table when the font scale turns it on. A value that is not sp throws
     * IllegalStateException.
     */
    default float toDpFromSp(long sp) {
        if ((sp & 0xFF00000000L) != SP_TYPE) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        float value = Float.intBitsToFloat((int) (sp & 0xFFFFFFFFL));
        float fontScale = getFontScale();
        if (!FontScaleConverterFactory.INSTANCE.isNonLinearFontScalingActive(fontScale)) {
            return value * fontScale;
        }
        FontScaleConverter converter = FontScaleConverterFactory.INSTANCE.forScale(fontScale);
        return converter == null ? value * fontScale : converter.convertSpToDp(value);
    }

    /** Same as toDpFromSp(long). */
    default float toDp(long sp) {
        return toDpFromSp(sp);
    }

    /** Converts a packed sp value to pixels, through dp. */
    default float toPxFromSp(long sp) {
        return toPx(toDpFromSp(sp));
    }

    /** Same as toPxFromSp(long). */
    default float toSpFromSize(long sp) {
        return toPxFromSp(sp);
    }

    /**
     * Converts pixels to a packed sp value: the pixels become dp, and the dp are divided by the
     * font scale, through the non-linear font scale table when the font scale turns it on.
     */
    default long toSpTextUnit(float px) {
        float dp = pxToDp(px);
        float fontScale = getFontScale();
        float value;
        if (!FontScaleConverterFactory.INSTANCE.isNonLinearFontScalingActive(fontScale)) {
            value = dp / fontScale;
        } else {
            FontScaleConverter converter = FontScaleConverterFactory.INSTANCE.forScale(fontScale);
            value = converter == null ? dp / fontScale : converter.convertDpToSp(dp);
        }
        return SP_TYPE | (((long) Float.floatToRawIntBits(value)) & 0xFFFFFFFFL);
    }

    /** Same as toSpTextUnit(float). */
    default long toSize(float px) {
        return toSpTextUnit(px);
    }

    /** Converts a packed dp size to a packed pixel size; an unspecified size stays unspecified. */
    default long toPxSize(long dpSize) {
        if (dpSize == UNSPECIFIED_SIZE) {
            return UNSPECIFIED_SIZE;
        }
        float width = toPx(Float.intBitsToFloat((int) (dpSize >>> 32)));
        float height = toPx(Float.intBitsToFloat((int) (dpSize & 0xFFFFFFFFL)));
        return (((long) Float.floatToRawIntBits(width)) << 32)
                | (((long) Float.floatToRawIntBits(height)) & 0xFFFFFFFFL);
    }

    /** Same as toPxSize(long). */
    default long toSizePx(long dpSize) {
        return toPxSize(dpSize);
    }

    /** Converts a packed pixel size to a packed dp size; an unspecified size stays unspecified. */
    default long roundToDpSize(long pxSize) {
        if (pxSize == UNSPECIFIED_SIZE) {
            return UNSPECIFIED_SIZE;
        }
        float width = pxToDp(Float.intBitsToFloat((int) (pxSize >>> 32)));
        float height = pxToDp(Float.intBitsToFloat((int) (pxSize & 0xFFFFFFFFL)));
        return (((long) Float.floatToRawIntBits(width)) << 32)
                | (((long) Float.floatToRawIntBits(height)) & 0xFFFFFFFFL);
    }

    /** Same as roundToDpSize(long). */
    default long toDpSize(long pxSize) {
        return roundToDpSize(pxSize);
    }
}
