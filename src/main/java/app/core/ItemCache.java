package app.core;

import app.core.Lz;
import app.core.WO;
import app.core.ZM;
import app.core.f20;

public final class ItemCache {
   public final f20 entries;
   public int capacity = 300;

   public ItemCache() {
      // reads ZM.a, which initializes ZM before the map is created
      f20 empty = ZM.a;
      this.entries = new f20();
   }

   public final WO createItem(Float props, int version) {
      WO item = new WO(props, Lz.b);
      // The new item is handed to the map under version before it is returned.
      this.entries.i(version, item);
      return item;
   }
}
