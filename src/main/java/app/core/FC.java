package app.core;

import androidx.compose.foundation.pager.MeasuredPage;
import androidx.compose.ui.layout.Placeable;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The placement block of a pager's measure result, run in the motion frame of reference: every
 * measured page of the list is placed, in list order, in the placement scope the block is run in.
 * kind is the lambda number the caller passes (1); it does not change what invoke does.
 */
public final class FC implements Function1 {
    public final List pages;
    public final int kind;

    public FC(List pages, int kind) {
        this.pages = pages;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
        int size = this.pages.size();
        for (int i = 0; i < size; i++) {
            ((MeasuredPage) this.pages.get(i)).place(placementScope);
        }
        return Unit.INSTANCE;
    }
}
