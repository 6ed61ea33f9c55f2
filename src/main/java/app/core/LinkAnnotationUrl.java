/*
 * Value type pairing a url with an optional OB0 link style.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import app.core.OB0;
import app.core.OS;

public final class LinkAnnotationUrl extends OS {
    public final OB0 linkStyle;
    public final String url;

    public LinkAnnotationUrl(String url, OB0 linkStyle) {
        this.url = url;
        this.linkStyle = linkStyle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkAnnotationUrl)) {
            return false;
        }
        LinkAnnotationUrl other = (LinkAnnotationUrl) obj;
        // Both fields are compared with Intrinsics.areEqual, so a null linkStyle equals only
        // another null.
        return Intrinsics.areEqual(url, other.url)
                && Intrinsics.areEqual(this.linkStyle, other.linkStyle);
    }

    public int hashCode() {
        // The hash is (url*31 + style or 0)*31, so url hash 5 with no style gives 155. url must be
        // non-null.
        return (this.url.hashCode() * 31 + (this.linkStyle != null ? this.linkStyle.hashCode() : 0)) * 31;
    }

    public String toString() {
        // Only url appears in the text; linkStyle is left out.
        return DataClassSupport.appendTo(new StringBuilder("LinkAnnotation.Url(url="), url, ')');
    }
}
