/*
 * Sniff failure record: the three-argument constructor makes kind 0, an atom-too-small report
 * whose toString names the atom type, its size and the minimum header size, while the no-argument
 * constructor makes kind 1, which falls back to Object's toString.
 */
package app.core;

import androidx.media3.extractor.SniffFailure;

public final class AtomSizeError implements SniffFailure {
    public final int kind;
    public int type;
    public long size;
    public int minHeaderSize;

    public AtomSizeError() {
        this.kind = 1;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("AtomSizeTooSmall{type=");
                sb.append(BinarySearchUtil.atomTypeName(this.type));
                sb.append(", size=");
                sb.append(this.size);
                sb.append(", minHeaderSize=");
                return HashUtils.appendIntSuffix(sb, this.minHeaderSize, "}");
            default:
                return super.toString();
        }
    }

    /**
     * Arguments come as type, then minimum header size, then size, which is not the field order.
     */
    public AtomSizeError(int i, int i2, long j) {
        this.kind = 0;
        this.type = i;
        this.size = j;
        this.minHeaderSize = i2;
    }
}
