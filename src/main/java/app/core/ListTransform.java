/*
 * Single-method contract that turns a whole list into one result object.
 */
package app.core;

import java.util.List;

public interface ListTransform {
    Object transform(List list);
}
