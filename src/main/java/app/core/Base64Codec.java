/*
 * Encodes bytes to text over a 64-character alphabet with '=' padding, and decodes them back.
 * encode packs each run of three input bytes into 24 bits and writes four 6-bit alphabet
 * characters, handing a one- or two-byte tail to encodeRemainder. decode strips padding, checks
 * the length remainder against the alphabet's valid lengths, then rebuilds the bytes group by
 * group.
 */
package app.core;
import androidx.media3.common.util.Assertions;

import java.io.IOException;

public final class Base64Codec extends BaseCodec {
    public Base64Codec(String name, String alphabet) {
        super(new Alphabet(name, alphabet.toCharArray()), '=');
        // The check runs after super, so the Alphabet is already built when an alphabet of the
        // wrong length is rejected.
        Assertions.checkArgument(alphabet.length() == 64);
    }

    @Override
    public final int decode(byte[] output, CharSequence encoded) throws DecodeException {
        CharSequence normalized = stripPadding(encoded);
        int length = normalized.length();
        Alphabet alphabet = this.alphabet;
        // Each loop pass reads two characters without a bounds test, so the length check must rule
        // out a single leftover character.
        int rem = length % alphabet.blockSize;
        if (!alphabet.validLengths[rem]) {
            throw new DecodeException("Invalid input length " + normalized.length());
        }
        int outIndex = 0;
        int i = 0;
        while (i < normalized.length()) {
            int i2 = i + 2;
            // Two characters give 12 bits, enough for one byte. A third character adds a second
            // byte and a fourth adds a third, so groups of 2, 3 and 4 characters yield 1, 2 and 3
            // bytes. The returned outIndex is the count of bytes written into output.
            int val = (alphabet.decodeChar(normalized.charAt(i)) << 18) | (alphabet.decodeChar(normalized.charAt(i + 1)) << 12);
            int outIndex2 = outIndex + 1;
            output[outIndex] = (byte) (val >>> 16);
            if (i2 < normalized.length()) {
                int i3 = i + 3;
                int val2 = val | (alphabet.decodeChar(normalized.charAt(i2)) << 6);
                int outIndex3 = outIndex2 + 1;
                output[outIndex2] = (byte) ((val2 >>> 8) & 255);
                if (i3 < normalized.length()) {
                    i += 4;
                    val = val2 | alphabet.decodeChar(normalized.charAt(i3));
                    outIndex = outIndex3 + 1;
                    output[outIndex3] = (byte) (val & 255);
                } else {
                    outIndex = outIndex3;
                    i = i3;
                }
            } else {
                outIndex = outIndex2;
                i = i2;
            }
        }
        return outIndex;
    }

    @Override
    public final void encode(StringBuilder encoded, byte[] data, int len) throws IOException {
        Assertions.checkPositionIndexes(0, len, data.length);
        int i = 0;
        int remaining = len;
        while (remaining >= 3) {
            // Bytes are read unsigned and packed big-endian. For example 0x4D, 0x61, 0x6E give
            // 0x4D616E, whose 6-bit groups are 19, 22, 5 and 46.
            int bits = ((data[i + 1] & 255) << 8) | ((data[i] & 255) << 16) | (data[i + 2] & 255);
            i += 3;
            Alphabet alphabet = this.alphabet;
            encoded.append(alphabet.chars[bits >>> 18]);
            encoded.append(alphabet.chars[(bits >>> 12) & 63]);
            encoded.append(alphabet.chars[(bits >>> 6) & 63]);
            encoded.append(alphabet.chars[bits & 63]);
            remaining -= 3;
        }
        if (i < len) {
            encodeRemainder(encoded, data, i, len - i);
        }
    }
}
