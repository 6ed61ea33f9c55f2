package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.Placeable;

/**
 * One draw-scope action, chosen by kind. Most kinds draw the layout at 0,0; kinds 4, 6 and 8 use
 * the offset variant; kind 3 places the layout mirrored for right-to-left.
 */
public final class ScopeAction3 implements Function1 {
    public final int kind;
    public final OffsetLayoutBase layout;

    public ScopeAction3(OffsetLayoutBase offsetLayoutBase, int kind) {
        this.kind = kind;
        this.layout = offsetLayoutBase;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        OffsetLayoutBase offsetLayoutBase = this.layout;
        Placeable.PlacementScope drawScope3 = (Placeable.PlacementScope) arg;
        switch (i) {
            case 0:
                DrawScope3.drawLayout(drawScope3, offsetLayoutBase, 0, 0);
                return Unit.INSTANCE;
            case 1:
                DrawScope3.drawLayout(drawScope3, offsetLayoutBase, 0, 0);
                return Unit.INSTANCE;
            case 2:
                DrawScope3.drawLayout(drawScope3, offsetLayoutBase, 0, 0);
                return Unit.INSTANCE;
            case 3:
                // Left-to-right, or a zero width, places at x = 0 with no mirroring.
                if (drawScope3.getLayoutDirection() == LayoutDirection.Ltr || drawScope3.getWidth() == 0) {
                    DrawScope3.placeLayout(drawScope3, offsetLayoutBase);
                    offsetLayoutBase.measure(OffsetRounding.plusIntOffsets(0L, offsetLayoutBase.offset), 0.0f, null);
                } else {
                    // Right-to-left: shift to the mirrored x position (x in the high 32 bits, y in the low 32 bits)
                    int width = drawScope3.getWidth() - offsetLayoutBase.centerX;
                    int y = (int) 0L;
                    int x = width - y;
                    // The mask stops a negative y from sign-extending into the x half.
                    long packedY = y & 4294967295L;
                    DrawScope3.placeLayout(drawScope3, offsetLayoutBase);
                    offsetLayoutBase.measure(OffsetRounding.plusIntOffsets(packedY | ((long) x << 32), offsetLayoutBase.offset), 0.0f, null);
                }
                return Unit.INSTANCE;
            case 4:
                DrawScope3.drawLayoutOffset(drawScope3, offsetLayoutBase, 0, 0);
                return Unit.INSTANCE;
            case 5:
                DrawScope3.drawLayout(drawScope3, offsetLayoutBase, 0, 0);
                return Unit.INSTANCE;
            case 6:
                DrawScope3.drawLayoutOffset(drawScope3, offsetLayoutBase, 0, 0);
                return Unit.INSTANCE;
            case 7:
                DrawScope3.drawLayout(drawScope3, offsetLayoutBase, 0, 0);
                return Unit.INSTANCE;
            case 8:
                DrawScope3.drawLayoutOffset(drawScope3, offsetLayoutBase, 0, 0);
                return Unit.INSTANCE;
            default:
                DrawScope3.drawLayout(drawScope3, offsetLayoutBase, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
