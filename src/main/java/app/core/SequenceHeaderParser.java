/*
 * Reads a header unit's payload bit by bit in a fixed order, using earlier bits to decide which
 * later fields are present. Only a profile, three color bytes and a set of flags are kept. The
 * payload is copied through a read-only view, so the caller's buffer position is left unchanged.
 */
package app.core;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableBitArray;
import java.nio.ByteBuffer;

public final class SequenceHeaderParser {
    public final byte colorPrimaries;
    public final int frameCount;
    public final boolean hasFlagI;
    public final boolean hasFlagK;
    public final boolean hasFlagL;
    public final boolean hasSpecialFlag;
    public final boolean hasSubLayers;
    public final boolean hasTrailingFlag;
    public final boolean isFullResolution;
    public final boolean isLossless;
    public final boolean isSingleFrame;
    public final boolean isUnitSample;
    public final byte matrixCoefficients;
    public final int profile;
    public final byte transferCharacteristics;

    public SequenceHeaderParser(HeaderUnit input) {
        // Only units of type 1 are accepted; any other type makes checkArgument throw
        // IllegalArgumentException.
        Assertions.checkArgument(input.type == 1);
        ByteBuffer headerData = input.payload;
        int headerLength = headerData.remaining();
        byte[] headerBuffer = new byte[headerLength];
        headerData.asReadOnlyBuffer().get(headerBuffer);
        ParsableBitArray bitArray = new ParsableBitArray(headerBuffer, headerLength);

        // A 3-bit profile in 0..7; later branches treat 0, 1 and 2 differently.
        int len = bitArray.readBits(3);
        this.profile = len;
        bitArray.skipBit();
        boolean val1 = bitArray.readBit();
        this.isSingleFrame = val1;

        // The single-frame form skips 5 bits and clears both sub-layer flags; only the other form
        // reads them.
        if (val1) {
            bitArray.readBits(5);
            this.hasSubLayers = false;
            this.hasSpecialFlag = false;
        } else {
            if (bitArray.readBit()) {
                bitArray.skipBits(64);
                if (bitArray.readBit()) {
                    len = 0;
                    // Counts zero bits up to the first one bit, and fewer than 32 of them means
                    // that many bits are skipped. Example: bits 0001 give len 3, so 3 more bits
                    // are skipped.
                    while (!bitArray.readBit()) {
                        len++;
                    }
                    if (len < 32) {
                        bitArray.skipBits(len);
                    }
                }
                this.hasSubLayers = bitArray.readBit();
                if (this.hasSubLayers) {
                    bitArray.skipBits(47);
                }
            } else {
                this.hasSubLayers = false;
            }
            this.hasSpecialFlag = bitArray.readBit();
            // The loop count is a 5-bit value plus one, so from 1 to 32 entries.
            int len2 = bitArray.readBits(5) + 1;
            for (int i2 = 0; i2 < len2; i2++) {
                bitArray.skipBits(12);
                if (i2 == 0) {
                    // A 5-bit value above 7 carries one extra bit.
                    if (bitArray.readBits(5) > 7) {
                        bitArray.readBit();
                    }
                } else if (bitArray.readBits(5) > 7) {
                    bitArray.skipBit();
                }
                if (this.hasSubLayers) {
                    bitArray.skipBit();
                }
                // Each entry reads a further 4 bits only when hasSpecialFlag is set and a leading
                // bit is 1.
                if (this.hasSpecialFlag && bitArray.readBit()) {
                    if (i2 == 0) {
                        bitArray.readBits(4);
                    } else {
                        bitArray.skipBits(4);
                    }
                }
            }
        }
        // Two 4-bit widths plus one, each from 1 to 16, give the bit counts skipped next. Example:
        // 1011 gives 12.
        int len3 = bitArray.readBits(4) + 1;
        int len4 = bitArray.readBits(4) + 1;
        bitArray.skipBits(len3);
        bitArray.skipBits(len4);
        // The single-frame form never reads this bit, so hasTrailingFlag is false there.
        if (!this.isSingleFrame) {
            this.hasTrailingFlag = bitArray.readBit();
        } else {
            this.hasTrailingFlag = false;
        }
        if (this.hasTrailingFlag) {
            bitArray.skipBits(4);
            bitArray.skipBits(3);
        }
        bitArray.skipBits(3);
        if (this.isSingleFrame) {
            this.isFullResolution = true;
            this.isUnitSample = true;
            this.frameCount = 0;
        } else {
            bitArray.skipBits(4);
            boolean flag1 = bitArray.readBit();
            if (flag1) {
                bitArray.skipBits(2);
            }
            // A set first bit makes isUnitSample true without reading the second bit.
            if (bitArray.readBit()) {
                this.isUnitSample = true;
            } else {
                this.isUnitSample = bitArray.readBit();
            }
            // isFullResolution is read only when isUnitSample is set; otherwise it defaults to
            // true.
            if (this.isUnitSample) {
                if (bitArray.readBit()) {
                    this.isFullResolution = true;
                } else {
                    this.isFullResolution = bitArray.readBit();
                }
            } else {
                this.isFullResolution = true;
            }
            if (flag1) {
                // frameCount is a 3-bit value plus one, from 1 to 8 when flag1 is set; otherwise
                // it is 0.
                this.frameCount = bitArray.readBits(3) + 1;
            } else {
                this.frameCount = 0;
            }
        }
        bitArray.skipBits(3);
        boolean flag = bitArray.readBit();
        // hasFlagI is read only for profile 2 when the preceding bit is set.
        if (this.profile == 2 && flag) {
            this.hasFlagI = bitArray.readBit();
        } else {
            this.hasFlagI = false;
        }
        // Profile 1 carries no isLossless bit.
        if (this.profile != 1) {
            this.isLossless = bitArray.readBit();
        } else {
            this.isLossless = false;
        }
        // The three color bytes are present only when this bit is set; otherwise all three are 0.
        if (bitArray.readBit()) {
            this.colorPrimaries = (byte) bitArray.readBits(8);
            this.transferCharacteristics = (byte) bitArray.readBits(8);
            this.matrixCoefficients = (byte) bitArray.readBits(8);
        } else {
            this.colorPrimaries = (byte) 0;
            this.transferCharacteristics = (byte) 0;
            this.matrixCoefficients = (byte) 0;
        }

        if (this.isLossless) {
            bitArray.skipBit();
            this.hasFlagK = false;
            this.hasFlagL = false;
        } else if (this.colorPrimaries == 1 && this.transferCharacteristics == 13 && this.matrixCoefficients == 0) {
            this.hasFlagK = false;
            this.hasFlagL = false;
        } else {
            bitArray.skipBit();
            // Profile 0 sets both flags and profile 1 clears both, and other profiles read them
            // only when hasFlagI is set.
            if (this.profile == 0) {
                this.hasFlagK = true;
                this.hasFlagL = true;
            } else if (this.profile == 1) {
                this.hasFlagK = false;
                this.hasFlagL = false;
            } else {
                if (this.hasFlagI) {
                    this.hasFlagK = bitArray.readBit();
                    if (this.hasFlagK) {
                        this.hasFlagL = bitArray.readBit();
                    } else {
                        this.hasFlagL = false;
                    }
                } else {
                    this.hasFlagK = true;
                    this.hasFlagL = false;
                }
            }
            // Two more bits follow only when both flags are set.
            if (this.hasFlagK && this.hasFlagL) {
                bitArray.readBits(2);
            }
        }
        bitArray.skipBit();
    }
}
