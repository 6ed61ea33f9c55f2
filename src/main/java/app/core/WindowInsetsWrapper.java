/*
 * Wraps platform WindowInsets in a version-specific InsetsImpl chosen from the running SDK level,
 * and carries root-view data alongside it. computeRootInsets builds a wrapper and, for an attached
 * view, copies the root insets, root view and system UI visibility into its impl. The copy
 * constructor duplicates another wrapper's impl and root data. Equality and hashing delegate to
 * the impl.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Field;
import java.util.Objects;

public final class WindowInsetsWrapper {
    public static WindowInsetsWrapper IMPL;
    public final InsetsImpl impl;

    static {
        int i = Build.VERSION.SDK_INT;
        // The shared default follows coarser tiers than the constructor, so SDK 31 to 33 still use
        // the level-30 default.
        if (i >= 34) {
            IMPL = InsetsImpl34.DEFAULT;
        } else if (i >= 30) {
            IMPL = InsetsImpl30.DEFAULT;
        } else {
            IMPL = InsetsImpl.DEFAULT;
        }

    }

    public WindowInsetsWrapper(WindowInsets windowInsets) {
        int i = Build.VERSION.SDK_INT;
        // Tiers are checked from newest down, so SDK 32 lands on InsetsImpl31 and anything below
        // 28 on the legacy impl.
        if (i >= 34) {
            impl = new InsetsImpl34(this, windowInsets);
        } else if (i >= 31) {
            impl = new InsetsImpl31(this, windowInsets);
        } else if (i >= 30) {
            impl = new InsetsImpl30(this, windowInsets);
        } else if (i >= 29) {
            impl = new InsetsImpl29(this, windowInsets);
        } else if (i >= 28) {
            impl = new InsetsImpl28(this, windowInsets);
        } else {
            impl = new InsetsImplLegacy(this, windowInsets);
        }
    }

    // Reduces each side by the given amount, never below zero.
    public static InsetValues subtract(InsetValues insets, int left, int top, int right, int bottom) {
        // Example: left 10 minus 15 clamps to 0, while top 20 minus 5 gives 15.
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        // An unchanged result is returned as the input object itself rather than as a new
        // InsetValues.
        if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
            return insets;
        }
        return InsetValues.of(newLeft, newTop, newRight, newBottom);
    }

    public static WindowInsetsWrapper computeRootInsets(View view, WindowInsets windowInsets)
    {
        // Null insets fail here with NullPointerException before any view checks run.
        WindowInsetsWrapper wrapper = new WindowInsetsWrapper(Objects.requireNonNull(windowInsets));
        // A missing view or one not attached to a window has no root data to copy, so the bare
        // wrapper is returned.
        if (view == null || !view.isAttachedToWindow()) {
            return wrapper;
        }
        Field field = ViewReflection.FIELD;
        WindowInsetsWrapper rootInsets = ViewInsetsLookup.rootInsets(view);
        InsetsImpl wrapperImpl = wrapper.impl;
        // Root insets, root view and visibility flags are set on the fresh impl before the wrapper
        // is returned.
        wrapperImpl.setRootWindowInsets(rootInsets);
        wrapperImpl.setRootView(view.getRootView());
        wrapperImpl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        return wrapper;
    }

    public final WindowInsets toWindowInsets() {
        InsetsImpl current = impl;
        // Only the platform-backed impl holds raw WindowInsets; any other impl yields null.
        if (current instanceof InsetsImplPlatform) {
            return ((InsetsImplPlatform) current).platformInsets;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsWrapper)) {
            return false;
        }
        InsetsImpl otherImpl = ((WindowInsetsWrapper) obj).impl;
        return java.util.Objects.equals(impl, otherImpl);
    }

    @Override
    public final int hashCode() {
        InsetsImpl current = impl;
        // A null impl hashes to 0, consistent with equals, which treats two null impls as equal.
        if (current == null) {
            return 0;
        } else {
            return current.hashCode();
        }
    }


    public WindowInsetsWrapper(WindowInsetsWrapper other)
    {
        if (other != null) {
            InsetsImpl otherImpl = other.impl;
            int i = Build.VERSION.SDK_INT;
            // An impl is copied with its own class only when the running SDK also reaches that
            // tier; otherwise the next check is tried, ending with a fresh base InsetsImpl.
            if (i >= 34 && (otherImpl instanceof InsetsImpl34)) {
                impl = new InsetsImpl34(this, (InsetsImpl34)otherImpl);
            } else if (i >= 31 && (otherImpl instanceof InsetsImpl31)) {
                impl = new InsetsImpl31(this, (InsetsImpl31)otherImpl);
            } else if (i >= 30 && (otherImpl instanceof InsetsImpl30)) {
                impl = new InsetsImpl30(this, (InsetsImpl30)otherImpl);
            } else if (i >= 29 && (otherImpl instanceof InsetsImpl29)) {
                impl = new InsetsImpl29(this, (InsetsImpl29)otherImpl);
            } else if (i >= 28 && (otherImpl instanceof InsetsImpl28)) {
                impl = new InsetsImpl28(this, (InsetsImpl28)otherImpl);
            } else if (otherImpl instanceof InsetsImplLegacy) {
                impl = new InsetsImplLegacy(this, (InsetsImplLegacy)otherImpl);
            } else if (otherImpl instanceof InsetsImplPlatform) {
                impl = new InsetsImplPlatform(this, (InsetsImplPlatform)otherImpl);
            } else {
                impl = new InsetsImpl(this);
            }
            // Root data from the source impl is copied onto this wrapper once its impl is set.
            otherImpl.copyRootDataTo(this);
        } else {
            // A null source gives an empty base impl.
            impl = new InsetsImpl(this);
        }
    }
}
