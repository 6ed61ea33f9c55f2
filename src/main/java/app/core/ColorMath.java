package app.core;

import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.WhitePoint;

/**
 * Compose's named colour spaces (androidx.compose.ui.graphics.colorspace.ColorSpaces) as static
 * fields, so Java code can compare a Compose colour space against each of them.
 */
public final class ColorMath {
    public static final ColorSpace SRGB = ColorSpaces.INSTANCE.getSrgb();
    public static final ColorSpace ACES = ColorSpaces.INSTANCE.getAces();
    public static final ColorSpace ACESCG = ColorSpaces.INSTANCE.getAcescg();
    public static final ColorSpace ADOBE_RGB = ColorSpaces.INSTANCE.getAdobeRgb();
    public static final ColorSpace BT2020 = ColorSpaces.INSTANCE.getBt2020();
    public static final ColorSpace BT709 = ColorSpaces.INSTANCE.getBt709();
    public static final ColorSpace CIE_LAB = ColorSpaces.INSTANCE.getCieLab();
    public static final ColorSpace CIE_XYZ = ColorSpaces.INSTANCE.getCieXyz();
    public static final ColorSpace DCI_P3 = ColorSpaces.INSTANCE.getDciP3();
    public static final ColorSpace DISPLAY_P3 = ColorSpaces.INSTANCE.getDisplayP3();
    public static final ColorSpace EXTENDED_SRGB = ColorSpaces.INSTANCE.getExtendedSrgb();
    public static final ColorSpace LINEAR_EXTENDED_SRGB = ColorSpaces.INSTANCE.getLinearExtendedSrgb();
    public static final ColorSpace LINEAR_SRGB = ColorSpaces.INSTANCE.getLinearSrgb();
    public static final ColorSpace NTSC_1953 = ColorSpaces.INSTANCE.getNtsc1953();
    public static final ColorSpace PRO_PHOTO_RGB = ColorSpaces.INSTANCE.getProPhotoRgb();
    public static final ColorSpace SMPTE_C = ColorSpaces.INSTANCE.getSmpteC();
    public static final ColorSpace BT2020_HLG = ColorSpaces.INSTANCE.getBt2020Hlg();
    public static final ColorSpace BT2020_PQ = ColorSpaces.INSTANCE.getBt2020Pq();

    private ColorMath() {
    }

    /**
     * The white point as XYZ tristimulus values with Y = 1, computed from its xy chromaticity:
     * X = x / y and Z = (1 - x - y) / y.
     */
    public static float[] whitePointXyz(WhitePoint whitePoint) {
        final float x = whitePoint.getX();
        final float y = whitePoint.getY();
        return new float[] {x / y, 1f, (1f - x - y) / y};
    }
}
