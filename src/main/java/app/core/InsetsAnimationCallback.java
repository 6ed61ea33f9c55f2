/*
 * Bridges platform window-insets animation callbacks to an androidx Callback host, so the host
 * only sees WindowInsetsAnimationCompat, WindowInsetsCompat and BoundsCompat objects. Each
 * platform animation maps to one compat state in stateMap. stateFor makes that state on first use
 * and onEnd drops it, so prepare, start, progress and end hand the host the same state object.
 * onProgress refreshes each state's fraction and passes the running states as one reused read-only
 * list.
 */
package app.core;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import androidx.core.view.WindowInsetsAnimationCompat.Callback;
import androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    /**
     * Entries live from an animation's first callback until its onEnd.
     */
    public final HashMap<WindowInsetsAnimation, WindowInsetsAnimationCompat> stateMap = new HashMap<>();
    public ArrayList<WindowInsetsAnimationCompat> animatingStates;
    public final Callback host;
    /**
     * Read-only view over animatingStates. Because it wraps that list, a host that keeps it across
     * calls sees the contents change on each onProgress.
     */
    public List<WindowInsetsAnimationCompat> unmodifiableStates;

    public InsetsAnimationCallback(Callback host) {
        // The platform callback uses the same dispatch mode as the host.
        super(host.getDispatchMode());
        this.host = host;
    }

    public final WindowInsetsAnimationCompat stateFor(WindowInsetsAnimation windowInsetsAnimation) {
        WindowInsetsAnimationCompat state = stateMap.get(windowInsetsAnimation);
        if (state == null) {
            // Below API 30 the state starts with type mask 0, no interpolator and duration 0.
            state = new WindowInsetsAnimationCompat(0, null, 0L);
            if (Build.VERSION.SDK_INT >= 30) {
                // On API 30 and up the state copies the platform animation's type mask, interpolator
                // and duration; onProgress keeps its fraction in step with the platform one.
                state = new WindowInsetsAnimationCompat(windowInsetsAnimation.getTypeMask(), windowInsetsAnimation.getInterpolator(), windowInsetsAnimation.getDurationMillis());
            }
            stateMap.put(windowInsetsAnimation, state);
        }
        return state;
    }

    public void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        // The host is notified before the entry is removed. Removing it first would make stateFor
        // build and store a fresh state, which would hand the host a different object and leave
        // that object in the map.
        host.onEnd(stateFor(windowInsetsAnimation));
        stateMap.remove(windowInsetsAnimation);
    }

    public void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        host.onPrepare(stateFor(windowInsetsAnimation));
    }

    public WindowInsets onProgress(WindowInsets windowInsets, List<WindowInsetsAnimation> list) {
        // The list and its view are made on the first progress call, and afterwards they are
        // cleared rather than replaced.
        ArrayList<WindowInsetsAnimationCompat> current = animatingStates;
        if (current == null) {
            ArrayList<WindowInsetsAnimationCompat> created = new ArrayList<>(list.size());
            animatingStates = created;
            unmodifiableStates = Collections.unmodifiableList(created);
        } else {
            current.clear();
        }
        // Walks the platform list from last to first, so the host's list is reversed: platform [a,
        // b] becomes [state(b), state(a)].
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation windowInsetsAnimation = list.get(size);
            WindowInsetsAnimationCompat state = stateFor(windowInsetsAnimation);
            float fraction = windowInsetsAnimation.getFraction();
            state.setFraction(fraction);
            animatingStates.add(state);
        }
        // The insets go to the host in compat form, and the host's result is converted back for
        // the platform.
        return host.onProgress(
                WindowInsetsCompat.toWindowInsetsCompat(windowInsets),
                unmodifiableStates)
        .toWindowInsets();
    }

    public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        // Bounds are converted the same way in both directions.
        WindowInsetsAnimationCompat.BoundsCompat result = host.onStart(stateFor(windowInsetsAnimation), WindowInsetsAnimationCompat.BoundsCompat.toBoundsCompat(bounds));
        return result.toBounds();
    }
}
