/*
 * Callback receiving an index, a type code and data, returning a boolean.
 */
package app.core;

public interface IndexedVisitor {
    boolean visit(int index, int type, Object data);
}
