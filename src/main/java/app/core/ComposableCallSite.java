/*
 * Restart lambda for one DockSlot call. It captures every argument of that call plus three change
 * masks; when Compose re-invokes it with a Composer, it repeats the DockSlot call with the
 * captured values. The callSite field feeds the switch in invoke, but the only branch is default,
 * so every callSite value leads to the same DockSlot call.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Pair;

public final class ComposableCallSite implements Function2 {

  public final DockItem dockItem;

  public final int index;

  public final Pair pair;

  public final boolean selected;

  public final boolean enabled;

  public final Integer badgeCount;

  public final Function0 onClick;

  public final Function1 onSelect;

  public final Function0 onAction;

  public final Function0 onDismiss;

  public final Modifier modifier;

  /**
   * First change mask. Before reuse, its lowest bit is set and it passes through
   * updateChangedFlags.
   */
  public final int changed;

  /**
   * Second change mask. It passes through updateChangedFlags unchanged in its bits.
   */
  public final int changed2;

  /**
   * Third mask. It is handed to DockSlot as it is, with no normalization.
   */
  public final int changed3;

  public final int callSite;

  public ComposableCallSite(DockItem dockItem, int index, Pair pair, boolean selected, boolean enabled, Integer badgeCount, Function0 onClick, Function1 onSelect, Function0 onAction, Function0 onDismiss, Modifier modifier, int changed, int changed2, int changed3, int callSite) {
    this.callSite = callSite;
    this.dockItem = dockItem;
    this.index = index;
    this.pair = pair;
    this.selected = selected;
    this.enabled = enabled;
    this.badgeCount = badgeCount;
    this.onClick = onClick;
    this.onSelect = onSelect;
    this.onAction = onAction;
    this.onDismiss = onDismiss;
    this.modifier = modifier;
    this.changed = changed;
    this.changed2 = changed2;
    this.changed3 = changed3;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (callSite) {
      default: {
        // The Composer arrives as the first argument; the second argument is ignored.
        BottomDockKt.DockSlot(this.dockItem, this.index, this.pair, this.selected, this.enabled, this.badgeCount, this.onClick, this.onSelect, this.onAction, this.onDismiss, this.modifier, (Composer) obj, ChangedFlagsUtil.updateChangedFlags(this.changed | 1), ChangedFlagsUtil.updateChangedFlags(this.changed2), this.changed3);
        return Unit.INSTANCE;
      }
    }
  }
}
