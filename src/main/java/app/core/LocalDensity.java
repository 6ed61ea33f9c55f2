/*
 * Converts between pixels, dp and sp using the density and font scale of the current
 * DensityProvider value, which starts as UnitDensity.INSTANCE. Packed and rounded conversions pass
 * this instance to HashUtils, so they use the same factors.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class LocalDensity implements Controller2 {
    public PlayerListener some;
    public DensityProvider provider = UnitDensity.INSTANCE;

    @Override
    public final float getFontScale() {
        return this.provider.current().fontScale();
    }

    @Override
    public final int roundToPx(float f) {
        return HashUtils.roundDpToPx(f, this);
    }

    /**
     * Creates a PlayerListener that holds block and stores it in some, replacing any node stored
     * by an earlier call.
     */
    public final PlayerListener newLayoutNode(Function1 block) {
        final PlayerListener node = new PlayerListener(4, false);
        node.block = block;
        this.some = node;
        return node;
    }

    @Override
    public final float getDensity() {
        return this.provider.current().density();
    }

    @Override
    public final long toSpTextUnit(float value) {
        return HashUtils.packSpValue(pxToDp(value), this);
    }

    @Override
    public final float toPx(float value) {
        // toPx multiplies by the density, while pxToDp and intPxToDp divide by it. A density of 2
        // turns 10 into 20 px, or into 5 dp.
        return getDensity() * value;
    }

    @Override
    public final float pxToDp(float f) {
        return f / getDensity();
    }

    @Override
    public final long toPxSize(long packedDpSize) {
        return HashUtils.convertSizeToPx(packedDpSize, this);
    }

    @Override
    public final float toPxFromSp(long sp) {
        return HashUtils.convertSpToPx(sp, this);
    }

    @Override
    public final float intPxToDp(int i) {
        return i / getDensity();
    }

    @Override
    public final float toDpFromSp(long sp) {
        return HashUtils.convertSpToDp(sp, this);
    }

    @Override
    public final long roundToDpSize(long packedPxSize) {
        return HashUtils.roundSizeToDp(packedPxSize, this);
    }
}
