/*
 * Extends IntrinsicMeasureScope with two factories. Each builds a MeasureResult from a desired
 * size, an options map and a callback; the second also takes a positioner.
 */
package app.core;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureResult;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface FrameProvider extends IntrinsicMeasureScope {
    MeasureResult createSession(int desiredWidth, int desiredHeight, Map options,
                                             Function1 callback);

    MeasureResult createSessionWithKey(int desiredWidth, int desiredHeight, Map options,
                                                   Function1 positioner, Function1 callback);
}
