/*
 * A character span that applies two flags, fixed at construction, to the paint for each range it
 * covers, turning underline and strike-through on or off.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeSpan extends CharacterStyle {
    public final boolean strikeThrough;
    public final boolean underline;

    public UnderlineStrikeSpan(boolean underline, boolean strikeThrough) {
        this.underline = underline;
        this.strikeThrough = strikeThrough;
    }

    public void updateDrawState(TextPaint textPaint) {
        // Both flags are always written, so a false value also clears underline or strike-through
        // set earlier on this paint.
        textPaint.setUnderlineText(this.underline);
        textPaint.setStrikeThruText(this.strikeThrough);
    }
}
