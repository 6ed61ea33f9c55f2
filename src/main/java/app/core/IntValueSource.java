/*
 * Source of a single int, produced on demand by measureValue.
 */
package app.core;

public interface IntValueSource {
   int measureValue();
}
