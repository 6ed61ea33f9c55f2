/*
 * Holds one file-pick request: the accepted types, whether several files may be chosen, the
 * capture flag and the ValueCallback that receives the result. Equality and hashing cover all
 * four.
 */
package app.core;

import android.webkit.ValueCallback;

import java.util.List;

public final class PickupRequest {
    public final Object accept;
    public final boolean multiple;
    public final boolean capture;
    public final ValueCallback callback;

    public PickupRequest(List accept, boolean multiple, boolean capture, ValueCallback callback) {
        this.accept = accept;
        this.multiple = multiple;
        this.capture = capture;
        this.callback = callback;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PickupRequest)) {
            return false;
        }
        PickupRequest pickupRequest = (PickupRequest) other;
        return this.accept.equals(pickupRequest.accept) && this.multiple == pickupRequest.multiple && this.capture == pickupRequest.capture && this.callback.equals(pickupRequest.callback);
    }

    public final int hashCode() {
        // Combines the fields with factor 31, and each flag adds 1231 for true or 1237 for false.
        // For example, an empty accept list (hash 1) with multiple true and capture false gives
        // ((1*31+1231)*31+1237)*31 = 1251129, plus the callback's hash.
        return this.callback.hashCode() + (((((this.accept.hashCode() * 31) + (this.multiple ? 1231 : 1237)) * 31) + (this.capture ? 1231 : 1237)) * 31);
    }

    public final String toString() {
        return "PickupRequest(accept=" + this.accept + ", multiple=" + this.multiple + ", capture=" + this.capture + ", callback=" + this.callback + ')';
    }
}
