/*
 * Contract for objects that expose an identity value as an Object.
 */
package app.core;

public interface Identifiable {
    Object getIdentity();
}
