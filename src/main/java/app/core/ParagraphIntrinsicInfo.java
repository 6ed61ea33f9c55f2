/*
 * Immutable record of an AndroidParagraphIntrinsics with a start and an end index, compared,
 * hashed and printed by all three fields.
 */
package app.core;

import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;

public final class ParagraphIntrinsicInfo {
    public final AndroidParagraphIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;

    /**
     * The indices are stored as given, without range checks.
     */
    public ParagraphIntrinsicInfo(AndroidParagraphIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphIntrinsicInfo)) {
            return false;
        }
        ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) other;
        // intrinsics is compared with its own equals and the two indices by value. hashCode uses
        // the same three fields, so equal objects hash alike.
        return this.intrinsics.equals(paragraphIntrinsicInfo.intrinsics) && this.startIndex == paragraphIntrinsicInfo.startIndex && this.endIndex == paragraphIntrinsicInfo.endIndex;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: for an intrinsics hash h, start 2 and end 5, it
        // gives (h*31+2)*31+5.
        return (((this.intrinsics.hashCode() * 31) + this.startIndex) * 31) + this.endIndex;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(this.intrinsics);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        return StringFormat.appendAndClose(sb, this.endIndex, ')');
    }
}
