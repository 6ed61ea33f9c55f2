/*
 * Value holder for a size change made of an alignment, a size function and an animation spec.
 * Equality and hashing use all three, and clipping is fixed to true in the hash and the text.
 */
package app.core;
import androidx.compose.ui.Alignment;
import androidx.compose.animation.core.AnimationSpec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeSizeModifier {
    public final Alignment alignment;
    public final Function1 size;
    public final AnimationSpec animationSpec;

    public ChangeSizeModifier(Alignment alignment, Function1 size, AnimationSpec animationSpec) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only when the other object is a ChangeSizeModifier and all three fields match;
        // areEqual also counts two null fields as equal.
        if ((other instanceof ChangeSizeModifier) && Intrinsics.areEqual(this.alignment, ((ChangeSizeModifier) other).alignment) && Intrinsics.areEqual(this.size, ((ChangeSizeModifier) other).size) && Intrinsics.areEqual(this.animationSpec, ((ChangeSizeModifier) other).animationSpec)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 as ((alignment*31 + size)*31 + spec)*31, then adds
        // the constant hash of true for the fixed clip flag.
        return Boolean.hashCode(true) + ((this.animationSpec.hashCode() + ((this.size.hashCode() + (this.alignment.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // clip is printed as true whatever the fields hold.
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=true)";
    }
}
