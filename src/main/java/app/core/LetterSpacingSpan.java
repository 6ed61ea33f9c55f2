/*
 * Sets the same letter spacing on the paint when text is measured and when it is drawn, so the
 * measured widths agree with the drawn glyphs.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span that applies letter-spacing to a region of text.
 */
public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setLetterSpacing(letterSpacing);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setLetterSpacing(letterSpacing);
    }
}
