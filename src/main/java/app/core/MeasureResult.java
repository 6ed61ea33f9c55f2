/*
 * Contract for a measured layout's alignment lines, rulers and child placement.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface MeasureResult {
    int a();

    int b();

    Map getAlignmentLines();

    void placeChildren();

    Function1 getRulers();
}
