/*
 * Walks up a view's parent chain to pick a root view. findOwnerDepth measures how far up a tag
 * with a given id reaches, findTreeRoot stops at the nearer of the lifecycle-owner and
 * saved-state-owner depths, and getCompositionContext reads a weakly held CompositionContext tag
 * whose presence also ends that walk.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.runtime.R;

import java.lang.ref.WeakReference;

import androidx.compose.runtime.CompositionContext;

public abstract class ViewTreeUtils {
    /**
     * Depth counts the view itself as 0 and returns the farthest ancestor whose tag equals the
     * nearest non-null tag, stopping at the first different tag; tags A, none, A, B at depths 0 to
     * 3 give 2, and no tag at all gives Integer.MAX_VALUE.
     */
    public static final int findOwnerDepth(View view, int i) {
        int depth = 0;
        Object ownerTag = null;
        View current = view;
        int result = Integer.MAX_VALUE;
        while (current != null) {
            Object tag = current.getTag(i);
            if (tag != null) {
                if (ownerTag != null) {
                    if (!tag.equals(ownerTag)) {
                        break;
                    }
                } else {
                    ownerTag = tag;
                }
                result = depth;
            }
            depth++;
            ViewParent parent = current.getParent();
            current = null;
            if (parent instanceof View) {
                current = (View) parent;
            }
        }
        return result;
    }

    public static final View findTreeRoot(View view) {
        // Detached views are returned as they are, without measuring owner depths.
        if (!view.isAttachedToWindow()) {
            return view;
        }
        // If neither tag is set, min is Integer.MAX_VALUE and only a composition context or the
        // top of the chain ends the loop.
        int min = Math.min(findOwnerDepth(view, R.id.view_tree_lifecycle_owner), findOwnerDepth(view, androidx.savedstate.R.id.view_tree_saved_state_registry_owner));
        View current = view;
        View previous = current;
        View beforePrevious = current;
        View next = null;
        int i = 0;
        while (current != null) {
            // At the owner depth the view itself is returned when its parent is a ViewGroup,
            // otherwise the view one level below it.
            if (i == min) {
                if (current.getParent() instanceof ViewGroup) {
                    return current;
                }
                return previous;
            }
            // A view holding a composition context ends the walk there, even below the owner
            // depth.
            if (getCompositionContext(current) != null) {
                return current;
            }
            i++;
            ViewParent parent = current.getParent();
            next = parent instanceof View ? (View) parent : null;
            beforePrevious = previous;
            previous = current;
            current = next;
        }
        // Without a match, the child of the topmost view is returned.
        return beforePrevious;
    }

    public static final CompositionContext getCompositionContext(View view) {
        Object tag = view.getTag(androidx.compose.ui.R.id.androidx_compose_ui_view_composition_context);
        WeakReference weakReference = tag instanceof WeakReference ? (WeakReference) tag : null;
        if (weakReference != null) {
            return (CompositionContext) weakReference.get();
        }
        return null;
    }
}
