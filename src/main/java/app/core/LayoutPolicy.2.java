package app.core;

import java.util.List;

/**
 * Intrinsic height queries take the available width and width queries take the available height.
 * measure returns the layout result for the given constraints.
 */
public interface LayoutPolicy {
    int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width);

    int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height);

    TabStateHolder measure(FrameProvider scope, List measurables, long constraints);

    int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width);

    int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height);
}
