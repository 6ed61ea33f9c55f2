/*
 * Declares a layout's measure policy: one measure call that takes a FrameProvider scope and
 * constraints as a long, and four intrinsic-size queries that each take the measurables and the
 * other dimension.
 */
package app.core;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureResult;

import java.util.List;

public interface LayoutMeasurePolicy {
    int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width);

    int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height);

    MeasureResult measure(FrameProvider scope, List measurables, long constraints);

    int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width);

    int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height);
}
