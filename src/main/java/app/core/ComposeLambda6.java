/*
 * Re-invokes one of sixteen composable or layout calls with three captured arguments, choosing the
 * call by `$r8$classId`. As a Function2 it takes a Composer as p1 and an Integer as p2. Most
 * branches ignore p2, pass the stored changed flags with bit 0 set through
 * ChangedFlagsUtil.updateChangedFlags, and return Unit. The rest forward the raw flags and p2 to
 * the callee and return whatever it returns.
 */
package app.core;
import androidx.compose.material3.TooltipState;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.ui.text.android.LayoutHelper;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeLambda6 implements Function2 {
    /**
     * Changed flags captured when the call was first made; most branches set bit 0 before reusing
     * them.
     */
    public final int $$changedFlags;
    public final int $r8$classId;
    public final Object $this;
    public final Object arg$second;
    public final Object arg$third;

    /**
     * The constructor stores argSecond in `$this`, argThird in `arg$second` and self in
     * `arg$third`. The switch casts these fields by position, so callers must pass the arguments
     * in the order the chosen branch casts them.
     */
    public ComposeLambda6(int changedFlags, int classId, Object argSecond, Object argThird, Object self) {
        this.$r8$classId = classId;
        this.$this = argSecond;
        this.arg$second = argThird;
        this.arg$third = self;
        this.$$changedFlags = changedFlags;
    }

    // The id selects which composable is re-invoked with the captured arguments.
    @Override // app.core.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0:
                // p2 is unused here and in every branch that returns Unit. The flags become
                // `$$changedFlags | 1` before updateChangedFlags, so for example 6 becomes 7.
                FieldUpdater.render((ChipModel) this.$this, (ChipStyle) this.arg$second, (ComposableLambda) this.arg$third, (Composer) p1, ChangedFlagsUtil.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                SnapshotList.lockScreen((TooltipState) this.$this, (MutableState) this.arg$second, (ComposableLambda) this.arg$third, (Composer) p1, ChangedFlagsUtil.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                BoxComposables.box((Modifier) this.$this, (Alignment2D) this.arg$second, (ComposableLambda) this.arg$third, (Composer) p1, ChangedFlagsUtil.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                BuiltinPageKt.segRow((ArrayList) this.$this, (String) this.arg$second, (Function1) this.arg$third, (Composer) p1, ChangedFlagsUtil.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                BuiltinPageKt.actionDialog((String) this.$this, (List) this.arg$second, (Function0) this.arg$third, (Composer) p1, ChangedFlagsUtil.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                // This branch, the branches for ids 10 and 11, and the default forward the flags
                // unmodified along with p2 unboxed to an int, and they return the callee's result
                // instead of Unit.
                return LayoutHelper.layout((LayoutHelper) this.$this, this.arg$second, this.arg$third, this.$$changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                ContextMenuHelper.contextMenu((ContextMenuScope) this.$this, (Modifier) this.arg$second, (ComposableLambda) this.arg$third, (Composer) p1, ChangedFlagsUtil.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                SelectionHelper.selectionBar((Modifier) this.$this, (TextFieldSelectionManager) this.arg$second, (ComposableLambda) this.arg$third, (Composer) p1, ChangedFlagsUtil.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                ResourceBinder.bind((ResourceHandle) this.$this, (SelectionEventSource) this.arg$second, (Function0) this.arg$third, (Composer) p1, ChangedFlagsUtil.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                ((SaveableStateHost) this.$this).SaveableStateProvider(this.arg$second, (Function2) this.arg$third, (Composer) p1, ChangedFlagsUtil.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                return LifecycleEffectKt.a((LifecycleOwner) this.$this, (LifecycleResumePauseEffectScope) this.arg$second, (Function1) this.arg$third, this.$$changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 11:
                return LifecycleEffectKt.f((LifecycleOwner) this.$this, (LifecycleStartStopEffectScope) this.arg$second, (Function1) this.arg$third, this.$$changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 12:
                LocalVideosPageKt.toolbarChip((String) this.$this, (Modifier) this.arg$second, (Function0) this.arg$third, (Composer) p1, ChangedFlagsUtil.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                LocalVideosPageKt.localVideoCard((LocalVideoItem) this.$this, (TabGridState) this.arg$second, (Function0) this.arg$third, (Composer) p1, ChangedFlagsUtil.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                PlayerLayerKt.MoreRow((String) this.$this, (String) this.arg$second, (ComposableLambda) this.arg$third, (Composer) p1, ChangedFlagsUtil.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Any id other than 0 through 14 reaches this branch, so an unknown id calls
                // SaveableStateHostImpl.provide and fails with a ClassCastException if `$this` is
                // not that type.
                return SaveableStateHostImpl.provide((SaveableStateHostImpl) this.$this, this.arg$second, (Function2) this.arg$third, this.$$changedFlags, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
