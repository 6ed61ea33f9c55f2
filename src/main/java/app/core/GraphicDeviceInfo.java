/*
 * Immutable value class for four graphics version and extension strings. Equality and hashing use
 * all four fields, so two instances are interchangeable in sets and maps exactly when every string
 * matches.
 */
package app.core;

/** Device graphics capability info. */
public final class GraphicDeviceInfo {
    public final String glVersion;
    public final String eglVersion;
    public final String glExtensions;
    public final String eglExtensions;

    public GraphicDeviceInfo(String glVersion, String eglVersion,
            String glExtensions, String eglExtensions) {
        this.glVersion = glVersion;
        this.eglVersion = eglVersion;
        this.glExtensions = glExtensions;
        this.eglExtensions = eglExtensions;
    }

    @Override public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof GraphicDeviceInfo) {
            GraphicDeviceInfo o = (GraphicDeviceInfo) obj;
            // Methods are called on this instance's fields directly, so all four must be non-null;
            // a null field in the other object just yields false.
            return glVersion.equals(o.glVersion)
                && eglVersion.equals(o.eglVersion)
                && glExtensions.equals(o.glExtensions)
                && eglExtensions.equals(o.eglExtensions);
        }
        return false;
    }

    @Override public int hashCode() {
        // The hash seeds from the first field XOR 1000003. For each later field it multiplies by
        // 1000003 and XORs in that field's hash, letting int overflow wrap.
        int h = glVersion.hashCode() ^ 1000003;
        h = (h * 1000003) ^ eglVersion.hashCode();
        h = (h * 1000003) ^ glExtensions.hashCode();
        h = (h * 1000003) ^ eglExtensions.hashCode();
        return h;
    }

    @Override public String toString() {
        return "GraphicDeviceInfo{glVersion=" + glVersion + ", eglVersion=" + eglVersion
            + ", glExtensions=" + glExtensions + ", eglExtensions=" + eglExtensions + "}";
    }
}
