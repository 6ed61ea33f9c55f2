/*
 * Immutable pair of row and column counts compared by value, with a hash that combines both so
 * equal instances hash alike.
 */
package app.core;

public final class CollectionInfo {
    public final int rowCount;
    public final int columnCount;

    public CollectionInfo(int i, int i2) {
        this.rowCount = i;
        this.columnCount = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CollectionInfo) {
            CollectionInfo collectionInfo = (CollectionInfo) obj;
            if (this.rowCount != collectionInfo.rowCount) {
                return false;
            }
            return this.columnCount == collectionInfo.columnCount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The row count is weighted by 31 before the columns are added, so (2, 3) hashes to 65
        // while (3, 2) gives 95.
        return (this.rowCount * 31) + this.columnCount;
    }

    @Override
    public final String toString() {
        return "CollectionInfo(rowCount=" + this.rowCount + ", columnCount=" + this.columnCount + ")";
    }
}
