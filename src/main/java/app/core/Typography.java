/*
 * Immutable set of thirty TextStyle slots: fifteen base roles across display, headline, title,
 * body and label in large, medium and small sizes, plus an emphasized slot for each. The one
 * constructor takes only the fifteen base styles and points each emphasized slot at the same
 * object as its base slot, so the two halves always hold identical references. equals, hashCode
 * and toString all walk the thirty fields in declaration order, base ones first. Adding or
 * reordering a field therefore means changing all three as well as the constructor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextStyle;

public final class Typography {
    /**
     * Base styles, assigned straight from the constructor arguments with no copying or defaults,
     * so a null argument stays null here.
     */
    public final TextStyle displayLarge;
    public final TextStyle displayMedium;
    public final TextStyle displaySmall;
    public final TextStyle headlineLarge;
    public final TextStyle headlineMedium;
    public final TextStyle headlineSmall;
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;
    public final TextStyle titleSmall;
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle bodySmall;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;
    public final TextStyle labelSmall;
    /**
     * Emphasized styles. The constructor takes no separate values for these, so each is a second
     * reference to the base style of the same name; for example, titleMediumEmphasized is the
     * titleMedium object.
     */
    public final TextStyle displayLargeEmphasized;
    public final TextStyle displayMediumEmphasized;
    public final TextStyle displaySmallEmphasized;
    public final TextStyle headlineLargeEmphasized;
    public final TextStyle headlineMediumEmphasized;
    public final TextStyle headlineSmallEmphasized;
    public final TextStyle titleLargeEmphasized;
    public final TextStyle titleMediumEmphasized;
    public final TextStyle titleSmallEmphasized;
    public final TextStyle bodyLargeEmphasized;
    public final TextStyle bodyMediumEmphasized;
    public final TextStyle bodySmallEmphasized;
    public final TextStyle labelLargeEmphasized;
    public final TextStyle labelMediumEmphasized;
    public final TextStyle labelSmallEmphasized;

    /**
     * Parameter order matches the base field order, display through label and large through small
     * within each. Swapping two arguments compiles, since all share one type, but puts the styles
     * in the wrong slots.
     */
    public Typography(TextStyle displayLarge, TextStyle displayMedium, TextStyle displaySmall, TextStyle headlineLarge, TextStyle headlineMedium, TextStyle headlineSmall, TextStyle titleLarge, TextStyle titleMedium, TextStyle titleSmall, TextStyle bodyLarge, TextStyle bodyMedium, TextStyle bodySmall, TextStyle labelLarge, TextStyle labelMedium, TextStyle labelSmall) {
        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall;
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
        // These assignments reuse the same arguments as the base block above. So for every
        // instance x, x.bodyLarge == x.bodyLargeEmphasized holds by reference, not only by equals.
        this.displayLargeEmphasized = displayLarge;
        this.displayMediumEmphasized = displayMedium;
        this.displaySmallEmphasized = displaySmall;
        this.headlineLargeEmphasized = headlineLarge;
        this.headlineMediumEmphasized = headlineMedium;
        this.headlineSmallEmphasized = headlineSmall;
        this.titleLargeEmphasized = titleLarge;
        this.titleMediumEmphasized = titleMedium;
        this.titleSmallEmphasized = titleSmall;
        this.bodyLargeEmphasized = bodyLarge;
        this.bodyMediumEmphasized = bodyMedium;
        this.bodySmallEmphasized = bodySmall;
        this.labelLargeEmphasized = labelLarge;
        this.labelMediumEmphasized = labelMedium;
        this.labelSmallEmphasized = labelSmall;
    }

    /**
     * A reference match returns true at once. Otherwise any non-Typography, including null, is
     * unequal. The fields are then compared one by one with Intrinsics.areEqual, which treats two
     * nulls as equal, and the method returns false at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Typography)) {
                return false;
            }
            Typography typography = (Typography) obj;
            // Base styles are checked first, display down to label.
            if (!Intrinsics.areEqual(this.displayLarge, typography.displayLarge)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayMedium, typography.displayMedium)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displaySmall, typography.displaySmall)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.headlineLarge, typography.headlineLarge)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.headlineMedium, typography.headlineMedium)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.headlineSmall, typography.headlineSmall)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.titleLarge, typography.titleLarge)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.titleMedium, typography.titleMedium)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.titleSmall, typography.titleSmall)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bodyLarge, typography.bodyLarge)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bodyMedium, typography.bodyMedium)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bodySmall, typography.bodySmall)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.labelLarge, typography.labelLarge)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.labelMedium, typography.labelMedium)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.labelSmall, typography.labelSmall)) {
                return false;
            }
            // These fifteen checks never change the outcome. Reaching them means every base field
            // matched, and each emphasized field is the same object as its base field, so they
            // match too.
            if (!Intrinsics.areEqual(this.displayLargeEmphasized, typography.displayLargeEmphasized)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayMediumEmphasized, typography.displayMediumEmphasized)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displaySmallEmphasized, typography.displaySmallEmphasized)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.headlineLargeEmphasized, typography.headlineLargeEmphasized)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.headlineMediumEmphasized, typography.headlineMediumEmphasized)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.headlineSmallEmphasized, typography.headlineSmallEmphasized)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.titleLargeEmphasized, typography.titleLargeEmphasized)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.titleMediumEmphasized, typography.titleMediumEmphasized)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.titleSmallEmphasized, typography.titleSmallEmphasized)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bodyLargeEmphasized, typography.bodyLargeEmphasized)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bodyMediumEmphasized, typography.bodyMediumEmphasized)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bodySmallEmphasized, typography.bodySmallEmphasized)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.labelLargeEmphasized, typography.labelLargeEmphasized)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.labelMediumEmphasized, typography.labelMediumEmphasized)) {
                return false;
            }
            // Reaching the end of the chain means all thirty fields matched.
            if (!Intrinsics.areEqual(this.labelSmallEmphasized, typography.labelSmallEmphasized)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts from displayLarge's hash times 31. It then folds every later field in declaration
     * order through DataClassSupport.hashCombine with 31 as the third argument, innermost
     * displayMedium and outermost labelMediumEmphasized, and finally adds labelSmallEmphasized's
     * own hash. displayLarge and labelSmallEmphasized are dereferenced directly, so both must be
     * non-null. Because labelSmallEmphasized is the labelSmall object, labelSmall must be non-null
     * as well. Since each emphasized field repeats a base value, every base style is passed in
     * twice.
     */
    public final int hashCode() {
        return this.labelSmallEmphasized.hashCode() + DataClassSupport.hashCombine(this.labelMediumEmphasized, DataClassSupport.hashCombine(this.labelLargeEmphasized, DataClassSupport.hashCombine(this.bodySmallEmphasized, DataClassSupport.hashCombine(this.bodyMediumEmphasized, DataClassSupport.hashCombine(this.bodyLargeEmphasized, DataClassSupport.hashCombine(this.titleSmallEmphasized, DataClassSupport.hashCombine(this.titleMediumEmphasized, DataClassSupport.hashCombine(this.titleLargeEmphasized, DataClassSupport.hashCombine(this.headlineSmallEmphasized, DataClassSupport.hashCombine(this.headlineMediumEmphasized, DataClassSupport.hashCombine(this.headlineLargeEmphasized, DataClassSupport.hashCombine(this.displaySmallEmphasized, DataClassSupport.hashCombine(this.displayMediumEmphasized, DataClassSupport.hashCombine(this.displayLargeEmphasized, DataClassSupport.hashCombine(this.labelSmall, DataClassSupport.hashCombine(this.labelMedium, DataClassSupport.hashCombine(this.labelLarge, DataClassSupport.hashCombine(this.bodySmall, DataClassSupport.hashCombine(this.bodyMedium, DataClassSupport.hashCombine(this.bodyLarge, DataClassSupport.hashCombine(this.titleSmall, DataClassSupport.hashCombine(this.titleMedium, DataClassSupport.hashCombine(this.titleLarge, DataClassSupport.hashCombine(this.headlineSmall, DataClassSupport.hashCombine(this.headlineMedium, DataClassSupport.hashCombine(this.headlineLarge, DataClassSupport.hashCombine(this.displaySmall, DataClassSupport.hashCombine(this.displayMedium, this.displayLarge.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Prints all thirty fields in declaration order using each style's own toString. Because
     * emphasized fields alias base ones, each base style's text appears twice, once under its
     * plain name and once under the Emphasized name.
     */
    public final String toString() {
        return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ", displayLargeEmphasized=" + this.displayLargeEmphasized + ", displayMediumEmphasized=" + this.displayMediumEmphasized + ", displaySmallEmphasized=" + this.displaySmallEmphasized + ", headlineLargeEmphasized=" + this.headlineLargeEmphasized + ", headlineMediumEmphasized=" + this.headlineMediumEmphasized + ", headlineSmallEmphasized=" + this.headlineSmallEmphasized + ", titleLargeEmphasized=" + this.titleLargeEmphasized + ", titleMediumEmphasized=" + this.titleMediumEmphasized + ", titleSmallEmphasized=" + this.titleSmallEmphasized + ", bodyLargeEmphasized=" + this.bodyLargeEmphasized + ", bodyMediumEmphasized=" + this.bodyMediumEmphasized + ", bodySmallEmphasized=" + this.bodySmallEmphasized + ", labelLargeEmphasized=" + this.labelLargeEmphasized + ", labelMediumEmphasized=" + this.labelMediumEmphasized + ", labelSmallEmphasized=" + this.labelSmallEmphasized + ")";
    }
}
