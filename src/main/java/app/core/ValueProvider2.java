/*
 * Reads the current value of a CompositionLocal key.
 */
package app.core;

import androidx.compose.runtime.CompositionLocal;

public interface ValueProvider2 {
    <T> T getCurrentValue(CompositionLocal<T> key2);
}
