/*
 * Single-method interface mapping one float to another, usable as a lambda target.
 */
package app.core;

public interface FloatTransform {
    float transform(float value);
}
