package app.core;

import kotlin.jvm.functions.Function1;
import app.core.Y5;
import app.core.an;
import app.core.jX;
import app.core.oQ;

public final class ConfigBuilder extends jX {
   public final oQ dispatcher;
   public static final an DEFAULTS = new an(29);
   public boolean dirty;
   public final Y5 measurer;

   public ConfigBuilder(Function1 block) {
      this.dispatcher = new oQ(this);
      this.measurer = new Y5(7, (byte) 0);
      // block runs last, after dispatcher and measurer exist, so it can use both.
      block.invoke(this);
   }

   @Override
   public final Y5 C() {
      return this.measurer;
   }
}
