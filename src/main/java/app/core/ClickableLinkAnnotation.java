/*
 * Value object for a clickable link annotation that is identified by its tag and an optional style
 * set, with equality, hashing and a short text form.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkAnnotation extends LinkAnnotationBase {
    public final String tag;
    public final LinkStyleSet linkStyles;

    public ClickableLinkAnnotation(String str, LinkStyleSet styles) {
        this.tag = str;
        this.linkStyles = styles;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickableLinkAnnotation)) {
            return false;
        }
        ClickableLinkAnnotation clickableLinkAnnotation = (ClickableLinkAnnotation) obj;
        if (!Intrinsics.areEqual(this.tag, clickableLinkAnnotation.tag)) {
            return false;
        }
        return Intrinsics.areEqual(this.linkStyles, clickableLinkAnnotation.linkStyles);
    }

    public final int hashCode() {
        // Mixes the tag's hash and the styles' hash (0 when null), each multiplied by 31, so equal
        // annotations always hash alike.
        int iHashCode = this.tag.hashCode() * 31;
        LinkStyleSet styles = this.linkStyles;
        return ((iHashCode + (styles == null ? 0 : styles.hashCode())) * 31) + 0;
    }

    public final String toString() {
        // Only the tag goes into the text, not linkStyles.
        return StringHelpers.appendAndClose(new StringBuilder("LinkAnnotation.Clickable(tag="), this.tag, ')');
    }
}
