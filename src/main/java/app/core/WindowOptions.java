/*
 * An immutable set of window options. Equality and hashing cover every field except tag.
 */
package app.core;
import androidx.compose.ui.window.SecureFlagPolicy;

public final class WindowOptions {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final boolean decorFitsSystemWindows;
    public final int mode;
    public final SecureFlagPolicy securePolicy;
    public final String tag;
    public final boolean usePlatformDefaultWidth;

    /**
     * Only bit 2 of i is read, to set dismissOnClickOutside. The other options are fixed: back
     * press dismisses, the secure policy is inherited, platform default width and system-window
     * fitting are on, and mode is 2.
     */
    public WindowOptions(int i) {
        SecureFlagPolicy securePolicy = SecureFlagPolicy.Inherit;
        boolean z = (i & 2) != 0;
        this.dismissOnBackPress = true;
        this.dismissOnClickOutside = z;
        this.securePolicy = securePolicy;
        this.usePlatformDefaultWidth = true;
        this.decorFitsSystemWindows = true;
        this.tag = "";
        this.mode = 2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // tag is not compared, so options that differ only in tag are equal.
            return (obj instanceof WindowOptions) && this.dismissOnBackPress == ((WindowOptions) obj).dismissOnBackPress && this.dismissOnClickOutside == ((WindowOptions) obj).dismissOnClickOutside && this.securePolicy == ((WindowOptions) obj).securePolicy && this.usePlatformDefaultWidth == ((WindowOptions) obj).usePlatformDefaultWidth && this.decorFitsSystemWindows == ((WindowOptions) obj).decorFitsSystemWindows && this.mode == ((WindowOptions) obj).mode;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses 1231 for true and 1237 for false, as Boolean.hashCode does, and folds the fields
        // with factor 31 in the same order as equals.
        int i = (((this.dismissOnBackPress ? 1231 : 1237) * 31) + (this.dismissOnClickOutside ? 1231 : 1237)) * 31;
        // tag is left out of the hash, matching equals, so equal options always hash alike.
        return (((((this.securePolicy.hashCode() + i) * 31 + (this.usePlatformDefaultWidth ? 1231 : 1237)) * 31 + (this.decorFitsSystemWindows ? 1231 : 1237)) * 31 + this.mode) * 31);
    }
}
