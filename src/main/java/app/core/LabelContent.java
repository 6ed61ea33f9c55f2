/*
 * Re-invokes PlayerLayerKt.slideBar with the size, label and modifier captured at construction,
 * ignoring the flags value passed in.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class LabelContent implements Function2 {
   public final float size$inlined;
   public final String label$inlined;
   public final Modifier modifier$inlined;
   public final int $changed;

   public LabelContent(float size, String label, Modifier modifier, int changed) {
      this.size$inlined = size;
      this.label$inlined = label;
      this.modifier$inlined = modifier;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The stored flags get bit 0 set before updateChangedFlags.
      int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.$changed | 1);
      PlayerLayerKt.slideBar(
         this.size$inlined, this.label$inlined, this.modifier$inlined, composer, updateChangedFlags
      );
      return Unit.INSTANCE;
   }
}
