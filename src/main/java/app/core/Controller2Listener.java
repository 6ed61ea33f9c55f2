/*
 * Marker interface that extends Controller2 and declares nothing of its own.
 */
package app.core;

public interface Controller2Listener extends Controller2 {
}
