/*
 * Composable lambda that forwards its captured key, lifecycle owner, block and two int keys,
 * together with the composer and changed bitmask it is called with. It calls LifecycleEffectKt.n
 * when variant is 0 and LifecycleEffectKt.s for any other variant.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LifecycleEffectLambda implements Function2 {
   public final Object key;
   public final LifecycleOwner lifecycleOwner;
   public final Function1 block;
   public final int firstKey;
   public final int secondKey;
   public final int variant;

   public LifecycleEffectLambda(Object key, LifecycleOwner lifecycleOwner, Function1 block, int firstKey, int secondKey, int variant) {
      this.variant = variant;
      this.key = key;
      this.lifecycleOwner = lifecycleOwner;
      this.block = block;
      this.firstKey = firstKey;
      this.secondKey = secondKey;
   }

   @Override
   public final Object invoke(Object composer, Object changedBitmask) {
      switch(variant){
      case 0: {
         Composer composer_ = (Composer) composer;
         // The bitmask arrives boxed and is unboxed here, so anything but an Integer throws
         // ClassCastException, as a first argument that is not a Composer does.
         int changedBitmask_ = (int) changedBitmask;
         Object unitResult = LifecycleEffectKt.n(key, lifecycleOwner, block, firstKey, secondKey, composer_, changedBitmask_);
         return unitResult;
      }
      default: {
         Composer composer_ = (Composer) composer;
         int changedBitmask_ = (int) changedBitmask;
         Object unitResult = LifecycleEffectKt.s(key, lifecycleOwner, block, firstKey, secondKey, composer_, changedBitmask_);

         return unitResult;
      } }
   }
}
