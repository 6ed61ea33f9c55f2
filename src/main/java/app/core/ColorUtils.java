/*
 * Color math on packed ARGB ints: alpha compositing of a foreground over a background, and
 * conversion of CIE XYZ to sRGB.
 */
package app.core;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final int TRANSPARENT;

    static {
        TRANSPARENT = 0;
        new ThreadLocal<>();
    }

    /**
     * Weighted channel mix (fg*255*fgAlpha + bg*bgAlpha*(255-fgAlpha)) / (compositeAlpha*255). A
     * zero composite alpha returns 0 instead of dividing by zero. Opaque white over anything gives
     * 255*255*255 / (255*255) = 255.
     */
    public static int blendChannel(int fg, int fgAlpha, int bg, int bgAlpha, int compositeAlpha) {
        if (compositeAlpha == 0) {
            return 0;
        }
        return ((fg * 255 * fgAlpha) + (((255 - fgAlpha) * bg) * bgAlpha)) / (compositeAlpha * 255);
    }

    public static int xyzToColor(double x, double y, double z) {
        // XYZ is taken on a 0 to 100 scale, hence the division by 100 after the linear RGB matrix.
        double rLinear = (((-0.4986d) * z) + ((-1.5372d * y) + (3.2406d * x))) / 100.0d;
        double gLinear = ((0.0415d * z) + ((1.8758d * y) + (-0.9689d * x))) / 100.0d;
        double bLinear = ((1.057d * z) + ((-0.204d * y) + (0.0557d * x))) / 100.0d;
        // sRGB transfer: above 0.0031308 use 1.055 * v^(1/2.4) - 0.055, else 12.92 * v; XYZ
        // (0,0,0) gives 0 on every channel and so black.
        double rSrgb = rLinear > 0.0031308d ? (Math.pow(rLinear, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * rLinear;
        double gSrgb = gLinear > 0.0031308d ? (Math.pow(gLinear, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * gLinear;
        double bSrgb = bLinear > 0.0031308d ? (Math.pow(bLinear, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * bLinear;
        int iRound = (int) Math.round(255.0d * rSrgb);
        // Each channel is clamped to 0..255 after rounding, so out-of-gamut input cannot wrap.
        int r = iRound < 0 ? 0 : Math.min(iRound, 255);
        int iRound2 = (int) Math.round(255.0d * gSrgb);
        int g = iRound2 < 0 ? 0 : Math.min(iRound2, 255);
        int iRound3 = (int) Math.round(255.0d * bSrgb);
        return Color.rgb(r, g, iRound3 < 0 ? 0 : Math.min(iRound3, 255));
    }

    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        // Combined alpha 255 - (255-fgA)(255-bgA)/255 in integer math; two alphas of 128 give 255
        // - 16129/255 = 255 - 63 = 192.
        int a = 255 - (((255 - fgAlpha) * (255 - bgAlpha)) / 255);
        return Color.argb(a, blendChannel(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a), blendChannel(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a), blendChannel(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a));
    }
}
