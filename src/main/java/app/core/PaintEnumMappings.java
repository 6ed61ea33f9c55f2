/*
 * Builds lookup tables for switch statements over Paint.Style and Paint.Join. Each array is
 * indexed by an enum constant's ordinal and holds a 1-based case number. Constants that are not
 * listed keep 0.
 */
package app.core;

import android.graphics.Paint;

public abstract class PaintEnumMappings {
    public static final int[] $SwitchMap$android$graphics$Paint$Style;
    public static final int[] $SwitchMap$android$graphics$Paint$Join;

    static {
        int[] styleMap = new int[Paint.Style.values().length];
        try {
            // Only STROKE gets a case number; the other Style constants stay 0.
            styleMap[Paint.Style.STROKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        int[] capMap = new int[Paint.Cap.values().length];
        try {
            capMap[Paint.Cap.BUTT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            capMap[Paint.Cap.ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            capMap[Paint.Cap.SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Paint$Style = styleMap;
        int[] joinMap = new int[Paint.Join.values().length];
        try {
            joinMap[Paint.Join.MITER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, joinMap[Paint.Join.BEVEL.ordinal()] becomes 2, the case a switch on
            // BEVEL jumps to.
            joinMap[Paint.Join.BEVEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            joinMap[Paint.Join.ROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Paint$Join = joinMap;
    }
}
