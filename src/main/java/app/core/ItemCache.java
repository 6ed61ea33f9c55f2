/*
 * Keeps keyframe entities in an int-keyed map, one per version.
 */
package app.core;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.collection.IntObjectMap;
import androidx.collection.IntObjectMapKt;
import androidx.collection.MutableIntObjectMap;

public final class ItemCache {
   public final MutableIntObjectMap entries;
   public int capacity = 300;

   public ItemCache() {
      // reads the shared empty map, which initializes its class before the map is created
      IntObjectMap empty = IntObjectMapKt.emptyIntObjectMap();
      this.entries = new MutableIntObjectMap();
   }

   public final KeyframesSpec.KeyframeEntity createItem(Float props, int version) {
      // Each item gets linear easing. Storing it under the version replaces any earlier item for
      // that version, and the new item is returned to the caller.
      KeyframesSpec.KeyframeEntity item = Keyframes.entity(props, EasingKt.getLinearEasing());
      this.entries.set(version, item);
      return item;
   }
}
