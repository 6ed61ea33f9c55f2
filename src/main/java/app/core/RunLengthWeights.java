package app.core;

import com.google.zxing.pdf417.PDF417Common;

public abstract class RunLengthWeights {

    /**
     * Filled once from PDF417Common.SYMBOL_TABLE, which must hold at least 2787 ints.
     */
    public static final float[][] weights = new float[2787][8];

    // Each packed int holds 8 runs of equal bits; the run lengths, last run first, become weights in steps of 1/17.
    static {
        for(int row = 0; row < 2787; ++row) {
            int bit = PDF417Common.SYMBOL_TABLE[row] & 1;
            int bits = PDF417Common.SYMBOL_TABLE[row];

            float runLength;
            for(int column = 0; column < 8; ++column) {
                // Loops forever if the remaining bits all equal bit, so each int must contain 8
                // runs.
                for(runLength = 0.0F; (bits & 1) == bit; ++runLength) {
                    bits >>= 1;
                }

                weights[row][8 - column - 1] = runLength / 17.0F;
                bit = bits & 1;
            }
        }

    }
}
