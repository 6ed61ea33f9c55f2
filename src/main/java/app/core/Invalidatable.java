/*
 * Declares one operation that tells an object to invalidate itself.
 */
package app.core;

public interface Invalidatable {
   void invalidate();
}
