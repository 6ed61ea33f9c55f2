package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Device and platform checks. isTv tells whether the app runs on a TV. An instance picks how
 * system typefaces are created for the text renderer: apiLevel 23 uses the style-based calls of
 * createTypefaceNamed, and any other level the weight-based calls of createTypeface (API 28 on).
 */
public final class DeviceCheck {
    /** The API level whose typeface calls this instance stands for. */
    public final int apiLevel;

    public DeviceCheck(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    /**
     * True when the device reports the Leanback feature, which only TVs do. Before MainActivity
     * has set ContextHolder.appContext, the answer is false.
     */
    public static boolean isTv() {
        Context context = ContextHolder.appContext;
        if (context == null) {
            return false;
        }
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /**
     * The typeface of a system family by Typeface style (the API 23 way). A weight of 600 or more
     * is bold and font style 1 is italic. A null or empty family gives the default typeface in
     * that style, and normal weight and style with no family give Typeface.DEFAULT itself.
     */
    public static Typeface createTypefaceNamed(String familyName, FontWeight fontWeight, int fontStyle) {
        boolean italic = fontStyle == 1;
        boolean bold = fontWeight.getWeight() >= 600;
        boolean noFamily = familyName == null || familyName.length() == 0;
        if (!italic && fontWeight.getWeight() == 400 && noFamily) {
            return Typeface.DEFAULT;
        }
        int style;
        if (bold && italic) {
            style = Typeface.BOLD_ITALIC;
        } else if (bold) {
            style = Typeface.BOLD;
        } else if (italic) {
            style = Typeface.ITALIC;
        } else {
            style = Typeface.NORMAL;
        }
        return noFamily ? Typeface.defaultFromStyle(style) : Typeface.create(familyName, style);
    }

    /**
     * The typeface of a system family at the exact weight (API 28 on). A null family starts from
     * Typeface.DEFAULT; font style 1 is italic.
     */
    public static Typeface createTypeface(String familyName, FontWeight fontWeight, int fontStyle) {
        Typeface family = familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, Typeface.NORMAL);
        return Typeface.create(family, fontWeight.getWeight(), fontStyle == 1);
    }
}
