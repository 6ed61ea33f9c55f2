/*
 * Holds four strings as an immutable value, with equality over all four fields and a hash and text
 * form built from them.
 */
package app.core;

/** Info entry with an id, a name, a sub line and a detail text. */
public final class InfoRecord {
    public final java.lang.String id;
    public final java.lang.String sub;
    public final java.lang.String name;
    public final java.lang.String detail;

    public InfoRecord(java.lang.String id, java.lang.String name, java.lang.String sub, java.lang.String detail) {
        this.id = id;
        this.name = name;
        this.sub = sub;
        this.detail = detail;
    }

    @Override
    public final String toString() {
        // Prints the fields in the order id, name, sub, detail, which differs from the declaration
        // order. The last field and the closing text go through StringFormat.appendAndClose.
        java.lang.StringBuilder sb = new java.lang.StringBuilder("Info(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", sub=");
        sb.append(sub);
        sb.append(", detail=");
        return app.core.StringFormat.appendAndClose(sb, detail, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InfoRecord)) return false;
        InfoRecord other = (InfoRecord) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise compares with equals, so
        // this check holds for null fields too.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(id, other.id)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(sub, other.sub)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(detail, other.detail)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        java.lang.String id = this.id;
        java.lang.String name = this.name;
        java.lang.String sub = this.sub;
        java.lang.String target = this.detail;

        // Folds id, name and sub in that order through HashCodes.combine with 31, then adds
        // detail's hash. id.hashCode() and detail.hashCode() are called directly, so both must be
        // non-null here.
        int h2 = app.core.HashCodes.combine(id.hashCode() * 31, name, 31);
        int h1 = app.core.HashCodes.combine(h2, sub, 31);
        return target.hashCode() + h1;
    }

}
