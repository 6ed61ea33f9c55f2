/*
 * Composable callback that re-runs one of six layout functions with the captured modifier and
 * content, chosen by kind. Each call passes changedFlags with its lowest bit set through
 * updateChangedFlags, and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableDispatcher implements Function2 {
   /**
    * Values 0 to 4 pick a specific layout function; any other value, negatives included, falls to
    * layoutStyledContent.
    */
   public final int kind;
   public final Modifier modifier;
   public final ComposableLambda content;
   public final int changedFlags;

   public ComposableDispatcher(Modifier modifier, ComposableLambda content, int changedFlags, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      int kind = this.kind;
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).getClass();
      switch (kind) {
         case 0: {
            // Sets bit 0, the same bit that the shouldExecute calls in this document take as their
            // second argument; for example a stored 6 becomes 7 before updateChangedFlags.
            int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
            Delays.layoutContent(this.modifier, this.content, composer, updateChangedFlags);
            return Unit.INSTANCE;
         }
         case 1: {
            int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
            Delays.layoutNestedContent(this.modifier, this.content, composer, updateChangedFlags);
            return Unit.INSTANCE;
         }
         case 2: {
            int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
            ContentLayouts.layoutContent(this.modifier, this.content, composer, updateChangedFlags);
            return Unit.INSTANCE;
         }
         case 3: {
            int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
            EqualityUtil.layoutContent(this.modifier, this.content, composer, updateChangedFlags);
            return Unit.INSTANCE;
         }
         case 4: {
            int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
            EqualityUtil.layoutWrappedContent(this.modifier, this.content, composer, updateChangedFlags);
            return Unit.INSTANCE;
         }
         default: {
            int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
            EqualityUtil.layoutStyledContent(this.modifier, this.content, composer, updateChangedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
