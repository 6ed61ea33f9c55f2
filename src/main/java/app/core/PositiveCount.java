/*
 * Wraps an int count that must be positive; instances compare equal by count and hash to the
 * count's negation.
 */
package app.core;

import androidx.compose.foundation.internal.InlineClassHelperKt;

public final class PositiveCount {
    public final int count;

    public PositiveCount(int n) {
        // The field is set before the check, but a failing check throws, so no instance with a
        // count below one leaves the constructor.
        this.count = n;
        // A count of zero or less is rejected.
        boolean positive = n > 0;
        if (!positive) {
            InlineClassHelperKt.throwIllegalArgumentException("Provided count should be larger than zero");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof PositiveCount) {
            PositiveCount positiveCount = (PositiveCount)object;
            int n = positiveCount.count;
            if (this.count == n) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal counts give equal hashes; for example, a count of 3 hashes to -3.
        return -this.count;
    }
}
