/*
 * Captures the arguments of a PlayerLayerKt.RailCell call so the call can be replayed as a Compose
 * function of (Composer, changed), using the stored values each time it is invoked.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LayoutSetupLambda implements Function2 {
   public final ImageVector context;
   public final boolean enabled;
   public final int flags;
   public final String label;
   public final boolean maxWidthDp;
   public final Function0 shape;
   public final int value;

   public LayoutSetupLambda(ImageVector context, String label, boolean enabled, boolean maxWidthDp, Function0 shape, int value, int flags) {
      this.context = context;
      this.label = label;
      this.enabled = enabled;
      this.maxWidthDp = maxWidthDp;
      this.shape = shape;
      this.value = value;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).getClass();
      ImageVector context = this.context;
      String label = this.label;
      boolean enabled = this.enabled;
      boolean maxWidthDp = this.maxWidthDp;
      Function0 shape = this.shape;
      int value = this.value;
      int flags = this.flags;
      // The stored value has its low bit forced on before updateChangedFlags, so a stored 6 is
      // passed on as 7.
      PlayerLayerKt.RailCell(context, label, enabled, maxWidthDp, shape, composer, ChangedFlagsUtil.updateChangedFlags(value | 1), flags);
      return Unit.INSTANCE;
   }
}
