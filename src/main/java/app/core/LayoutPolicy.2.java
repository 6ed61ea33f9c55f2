package app.core;
import androidx.compose.ui.layout.MeasureResult;

import java.util.List;

/**
 * Intrinsic height queries take the available width and width queries take the available height.
 * measure returns the layout result for the given constraints.
 */
public interface LayoutPolicy {
    int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width);

    int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height);

    MeasureResult measure(FrameProvider scope, List measurables, long constraints);

    int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width);

    int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height);
}
