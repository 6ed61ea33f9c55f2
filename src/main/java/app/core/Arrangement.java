/*
 * Lays out children: arrange fills outPositions from sizes, totalSize and layout direction.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public interface Arrangement {
    void arrange(Controller2 controller, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);

    float getSpacing();
}
