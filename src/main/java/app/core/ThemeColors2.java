/*
 * Resolves theme colours and derives a disabled variant of one. getDisabledColor prefers the
 * disabled-state entry of a stateful ColorStateList. Otherwise it scales the base colour's alpha
 * by the theme's disabledAlpha. Both resolve helpers write the attribute into one shared
 * one-element array and recycle the TypedArray they obtain.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

public abstract class ThemeColors2 {
    /**
     * Holds one TypedValue per thread, created on first use and reused afterwards.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * A negated attribute means state_enabled is absent, which is how a disabled state is matched.
     */
    public static final int[] disabledStateSet = new int[]{-android.R.attr.state_enabled};
    public static final int[] focusedStateSet = new int[]{android.R.attr.state_focused};
    public static final int[] pressedStateSet = new int[]{android.R.attr.state_pressed};
    public static final int[] checkedStateSet = new int[]{android.R.attr.state_checked};

    public static final int[] emptyStateSet = new int[0];
    /**
     * Shared buffer for the single attribute id passed to obtainStyledAttributes; each resolve
     * call overwrites it.
     */
    public static final int[] singleAttrBuffer = new int[1];


    public static int getDisabledColor(Context context, int baseColorResId) {
        // Try to resolve disabled color from ColorStateList first
        ColorStateList baseCSL = resolveColorStateList(context, baseColorResId);

        // A list that is not stateful gives the same colour for every state, so it cannot supply a
        // distinct disabled colour and falls through to the alpha calculation.
        if (baseCSL != null && baseCSL.isStateful()) {
            int defaultColor = baseCSL.getDefaultColor();
            // Falls back to the list's default colour when no entry matches the disabled state
            // set.
            return baseCSL.getColorForState(disabledStateSet, defaultColor);
        }

        // Fall back to computing disabled color from base color
        ThreadLocal<TypedValue> cache = typedValueCache;
        TypedValue tv = cache.get();
        if (tv == null) {
            tv = new TypedValue();
            cache.set(tv);
        }

        // Passing true resolves references to their final value before the float is read.
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
        float disabledAlpha = tv.getFloat();

        int baseColor = resolveColor(context, baseColorResId);
        // For example, a base alpha of 255 and a disabledAlpha of 0.38 give round(96.9) = 97.
        int alpha = java.lang.Math.round(Color.alpha(baseColor) * disabledAlpha);
        int ignored = ColorMath.BASE;
        // A disabledAlpha above 1 can push alpha out of range; for example, 255 × 1.1 rounds to
        // 281 and throws here.
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        int colorWithoutAlpha = baseColor & 0xFFFFFF;

        // Keeps the RGB bits and puts the new alpha in the top byte, so 0xFF2196F3 with alpha 97
        // (0x61) becomes 0x612196F3.
        return colorWithoutAlpha | (alpha << 24);
    }

    public static int resolveColor(Context context, int attr) {
        int[] attrs = singleAttrBuffer;
        attrs[0] = attr;
        TypedArray ta = context.obtainStyledAttributes(null, attrs);
        try {
            // Returns 0 when the attribute holds no colour.
            return ta.getColor(0, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading it throws.
            ta.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int attr) {
        int[] attrs = singleAttrBuffer;
        attrs[0] = attr;
        TypedArray ta = context.obtainStyledAttributes(null, attrs);
        try {
            // A referenced resource id is tried first through the context.
            // TypedArray.getColorStateList is the fallback and returns null when the attribute is
            // unset.
            if (ta.hasValue(0)) {
                int resId = ta.getResourceId(0, 0);
                if (resId != 0) {
                    Object lock = ColorStateCache.lock;
                    ColorStateList csl = context.getColorStateList(resId);
                    if (csl != null) {
                        return csl;
                    }
                }
            }
            return ta.getColorStateList(0);
        } finally {
            ta.recycle();
        }
    }
}
