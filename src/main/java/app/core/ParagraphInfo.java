/*
 * Describes one paragraph within larger text by its character range, line range and vertical span,
 * and converts positions between that paragraph and the whole text. Method a moves a rect down by
 * top and c moves it back up, so they undo each other. b shifts a packed range by startIndex, and
 * d clamps a whole-text offset into the range and makes it relative to startIndex.
 */
package app.core;

import androidx.compose.ui.text.Paragraph;
import androidx.compose.ui.geometry.Rect;

public final class ParagraphInfo {
    public final float bottom;
    public final int endIndex;
    public final int endLineIndex;
    public final Paragraph paragraph;
    public final int startIndex;
    public final int startLineIndex;
    public final float top;

    public ParagraphInfo(Paragraph paragraph, int i, int i2, int i3, int i4, float f, float f2) {
        this.paragraph = paragraph;
        this.startIndex = i;
        this.endIndex = i2;
        this.startLineIndex = i3;
        this.endLineIndex = i4;
        this.top = f;
        this.bottom = f2;
    }

    public final Rect a(Rect rect) {
        // Offset packs x (0) into the upper and y (top) into the lower 32 bits.
        return RectOps.translate(rect, (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(this.top) & 0xffffffffL);
    }

    /**
     * With z false, both halves of the packed range are shifted by startIndex; for example,
     * startIndex 10 and (2, 5) give (12, 15). With z true, a value that Position.same matches to
     * Position.none comes back unchanged.
     */
    public final long b(long j, boolean z) {
        if (!z) {
            int i = Position.baseIndex;
            int i2 = this.startIndex;
            return BrowserUtils.packRange(((int) (j >> 32)) + i2, ((int) (j & 4294967295L)) + i2);
        }
        long j2 = Position.none;
        return Position.same(j, j2) ? j2 : b(j, false);
    }

    public final Rect c(Rect rect) {
        // Negated top, with the same packing as a, so c reverses a's shift.
        float f = -this.top;
        return RectOps.translate(rect, (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(f) & 0xffffffffL);
    }

    public final int d(int i) {
        int clamped = BrowserUtils.clamp(i, this.startIndex, this.endIndex);
        // For example, with startIndex 10 and endIndex 20, an i of 15 gives 5.
        return clamped - this.startIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphInfo)) {
            return false;
        }
        ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
        // Float.compare makes NaN tops or bottoms compare equal and tells 0.0 apart from -0.0.
        return this.paragraph.equals(paragraphInfo.paragraph) && this.startIndex == paragraphInfo.startIndex && this.endIndex == paragraphInfo.endIndex && this.startLineIndex == paragraphInfo.startLineIndex && this.endLineIndex == paragraphInfo.endLineIndex && Float.compare(this.top, paragraphInfo.top) == 0 && Float.compare(this.bottom, paragraphInfo.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over paragraph and the four indexes, then top through
        // HashUtils.hashFloat, then bottom's bits added.
        return Float.floatToIntBits(this.bottom) + HashUtils.hashFloat(this.top, (((((((((this.paragraph.hashCode() * 31) + this.startIndex) * 31) + this.endIndex) * 31) + this.startLineIndex) * 31) + this.endLineIndex) * 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(this.paragraph);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(", startLineIndex=");
        sb.append(this.startLineIndex);
        sb.append(", endLineIndex=");
        sb.append(this.endLineIndex);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        return StringFormat.appendFloatSuffix(sb, this.bottom, ')');
    }
}
