/*
 * Turns drag deltas into discrete steps. Each call adds its delta to a running total kept in a
 * FloatRef, and once the total passes the threshold, the branch chosen by caseId fires and the
 * total returns to 0. The two horizontal branches each report one direction through the target
 * function, the vertical branch reports both directions, and the last branch reorders a workspace
 * in LocalStore.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.collections.CollectionsKt;

import com.lannoro.ui.LocalStore;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeDragHandler implements Function2 {
    public final int caseId;
    /**
     * Running total. It is held in a Ref so it persists between calls and can be shared with the
     * code that created it.
     */
    public final Ref.FloatRef config;
    public final float threshold;
    public final Object target;

    public SwipeDragHandler(Ref.FloatRef animationConfig, float threshold, Object target, int id) {
        this.caseId = id;
        this.config = animationConfig;
        this.threshold = threshold;
        this.target = target;
    }

    @Override
    public final Object invoke(Object change, Object delta) {
        switch (this.caseId) {
            case 0: {
                float floatValue = ((Float) delta).floatValue();
                Intrinsics.checkNotNullParameter((PointerInputChange) change, "<unused var>");
                Ref.FloatRef state = this.config;
                float offset = state.element + floatValue;
                state.element = offset;
                float limit = this.threshold;
                // The comparison is strictly greater than. With a threshold of 50, deltas of 30
                // and 30 reach 60, so the target receives false and the total restarts at 0; a
                // total of exactly 50 fires nothing.
                if (offset > limit) {
                    ((Function1) this.target).invoke(Boolean.FALSE);
                    state.element = 0.0f;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                float floatValue = ((Float) delta).floatValue();
                Intrinsics.checkNotNullParameter((PointerInputChange) change, "<unused var>");
                Ref.FloatRef state = this.config;
                float offset = state.element + floatValue;
                state.element = offset;
                float limit = this.threshold;
                // Fires true once the total falls below the negative threshold, for example at -60
                // with a threshold of 50.
                if (offset < (-limit)) {
                    ((Function1) this.target).invoke(Boolean.TRUE);
                    state.element = 0.0f;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                long packed = ((Offset) delta).getPackedValue();
                PointerInputChange pointerInputChange = (PointerInputChange) change;
                Intrinsics.checkNotNullParameter(pointerInputChange, "change");
                // The change is consumed before any threshold check, so this handler claims every
                // drag event it sees, whether or not it fires.
                pointerInputChange.consume();
                Ref.FloatRef state = this.config;
                // the low 32 bits hold the vertical drag amount
                float updated = Float.intBitsToFloat((int) (packed & 4294967295L)) + state.element;
                state.element = updated;
                float limit = this.threshold;
                Function1 function1 = (Function1) this.target;
                // Totals below -threshold report true and totals above threshold report false. At
                // most one of them fires per call.
                if (updated < (-limit)) {
                    function1.invoke(Boolean.TRUE);
                    state.element = 0.0f;
                } else if (updated > limit) {
                    function1.invoke(Boolean.FALSE);
                    state.element = 0.0f;
                }
                return Unit.INSTANCE;
            }
            default: {
                long packed = ((Offset) delta).getPackedValue();
                PointerInputChange pointerInputChange = (PointerInputChange) change;
                Intrinsics.checkNotNullParameter(pointerInputChange, "change");
                pointerInputChange.consume();
                Ref.FloatRef state = this.config;
                state.element = Float.intBitsToFloat((int) (packed & 4294967295L)) + state.element;
                // The workspace is looked up by id in the current list on every call, so the index
                // reflects earlier moves.
                List list = LocalStore.INSTANCE.getData().workspaces;
                Iterator it = list.iterator();
                int index = 0;
                // position of the dragged workspace, or -1 when it is gone
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((Workspace) it.next()).id, ((Workspace) this.target).id)) {
                        break;
                    }
                    index++;
                }
                float limit = this.threshold;
                // Past the threshold, the workspace moves one slot down unless it is already last,
                // and the total resets either way. A missing workspace (index -1) matches neither
                // branch, so its total keeps growing. Example: with a threshold of 40, index 2 of
                // 5 and a total of 45, the workspace moves to index 3.
                if (index >= 0 && state.element > limit) {
                    if (index < CollectionsKt.getLastIndex(list)) {
                        LocalStore.INSTANCE.moveWorkspace(index, index + 1);
                    }
                    state.element = 0.0f;
                } else if (index > 0 && state.element < (-limit)) {
                    LocalStore.INSTANCE.moveWorkspace(index, index - 1);
                    state.element = 0.0f;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
