/*
 * Composable callback for a dropdown menu that hands its captured modifier, transition state,
 * expanded state, scroll state, shape, offset, minimum width, maximum height and content lambda to
 * DropdownMenuImpl.menuContent. When the changed flags allow skipping, it keeps the previous
 * output instead. It returns Unit either way, and trace events are emitted only while a system
 * trace is running.
 */
package app.core;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class DropdownMenuContent2 implements Function2 {
   public final Modifier.Companion modifier;
   public final MutableTransitionState menuState;
   public final MutableState expandedState;
   /**
    * Holds a ScrollState, passed as menuContent's fourth argument.
    */
   public final ScrollState shape;
   /**
    * Holds a Shape, passed as menuContent's fifth argument.
    */
   public final Shape menuColors;
   public final long offset;
   public final float minWidth;
   public final float maxHeight;
   /**
    * Holds the content lambda, passed to menuContent right before the composer.
    */
   public final ComposableLambda elevation;

   public DropdownMenuContent2(Modifier.Companion modifier, MutableTransitionState menuState, MutableState expandedState, ScrollState shape, Shape menuColors, long offset, float minWidth, float maxHeight, ComposableLambda elevation) {
      this.modifier = modifier;
      this.menuState = menuState;
      this.expandedState = expandedState;
      this.shape = shape;
      this.menuColors = menuColors;
      this.offset = offset;
      this.minWidth = minWidth;
      this.maxHeight = maxHeight;
      this.elevation = elevation;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      int changed = ((Number)changedObject).intValue();
      // Runs unless the low two bits equal 2 and the composer allows skipping; for example changed
      // = 2 may skip, while changed = 0 always runs.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposeTraceKt.isTraceInProgress()) {
            ComposeTraceKt.traceEventStart(-917492520, changed, -1, "androidx.compose.material3.DropdownMenu.<anonymous> (AndroidMenu.android.kt:73)");
         }

         MutableTransitionState state = this.menuState;
         ComposableLambda content = this.elevation;
         // The caller's changed flags are not forwarded; menuContent receives a fixed flags
         // constant.
         DropdownMenuImpl.menuContent(this.modifier, state, this.expandedState, this.shape, this.menuColors, this.offset, this.minWidth, this.maxHeight, content, composer, 384);
         if (ComposeTraceKt.isTraceInProgress()) {
            ComposeTraceKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
