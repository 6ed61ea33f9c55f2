/*
 * Holds two final references, first of type JY and second of type xY.
 */
package app.core;

import app.core.JY;
import app.core.xY;

public final class ResultPair {
    public final JY first;
    public final xY second;

    public ResultPair(JY first, xY second) {
        this.first = first;
        this.second = second;
    }
}
