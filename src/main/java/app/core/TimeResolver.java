/*
 * Single-method contract producing a long from an IntRect, a long value, a layout direction and a
 * long offset.
 */
package app.core;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public interface TimeResolver {
   long resolveTime(IntRect timebase, long value, LayoutDirection layoutDirection, long offset);
}
