/*
 * Value type whose equality, hash and text form cover origin, allow and deny, all final and set
 * once in the constructor.
 */
package app.core;

// A pending geolocation permission request for an origin, with the actions that allow or deny it.
public final class GeoAsk {
    public final String origin;
    public final BrowserWebViewAction allow;
    public final BrowserWebViewAction deny;

    public GeoAsk(String origin, BrowserWebViewAction allow, BrowserWebViewAction deny) {
        this.origin = origin;
        this.allow = allow;
        this.deny = deny;
    }

    /**
     * The same reference is equal at once. Otherwise all three fields are compared with equals,
     * which needs them non-null in this object.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GeoAsk)) {
                return false;
            }
            GeoAsk other = (GeoAsk) obj;
            if (!this.origin.equals(other.origin) || !this.allow.equals(other.allow) || !this.deny.equals(other.deny)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // The hash is (origin*31 + allow)*31 + deny, using each field's hashCode; hashes 1, 2 and
        // 3 give 1026.
        return this.deny.hashCode() + ((this.allow.hashCode() + (this.origin.hashCode() * 31)) * 31);
    }

    public String toString() {
        return "GeoAsk(origin=" + this.origin + ", allow=" + this.allow + ", deny=" + this.deny + ")";
    }
}
