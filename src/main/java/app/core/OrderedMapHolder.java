/*
 * Holds one LinkedHashMap, which keeps its entries in insertion order.
 */
package app.core;

import java.util.LinkedHashMap;

public final class OrderedMapHolder {
    public final LinkedHashMap map = new LinkedHashMap();
}
