/*
 * Builds a configuration object by running the given block against itself, after its dispatcher
 * (created with this builder) and its interval list exist; C exposes that list.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import app.core.an;
import app.core.jX;
import app.core.oQ;

public final class ConfigBuilder extends jX {
   public final oQ dispatcher;
   public static final an DEFAULTS = new an(29);
   public boolean dirty;
   public final MutableIntervalList measurer;

   public ConfigBuilder(Function1 block) {
      this.dispatcher = new oQ(this);
      this.measurer = new MutableIntervalList();
      // Runs last, so the block sees both fields already set.
      block.invoke(this);
   }

   @Override
   public final MutableIntervalList C() {
      return this.measurer;
   }
}
