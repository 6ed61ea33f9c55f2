package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public interface TimeResolver {
   /**
    * Single abstract method, so a lambda can implement it.
    */
   long resolveTime(Timebase timebase, long value, LayoutDirection layoutDirection, long offset);
}
