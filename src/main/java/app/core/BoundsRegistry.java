package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Window bounds of laid-out elements, by key. Each entry is an ObjectPair of the element's kind (a
 * String) and its bounds in the window (a Rect). A later report for the same key replaces the
 * earlier one (ActionHandler2 case 19).
 */
public final class BoundsRegistry {
    public final Map entries = new LinkedHashMap();
}
