/*
 * Records a cell's start position and spans, with kind deciding how the constructor arguments map
 * onto the fields. Kind 1 stores them as given and sets index to -1. Any other kind reshuffles
 * them: col becomes rowSpan, rSpan becomes colSpan, cSpan becomes startCol, and index becomes col
 * + rSpan.
 */
package app.core;

public final class CellState {

    public int index;
    public final int kind;
    public final int startRow;
    public final int startCol;
    public final int rowSpan;
    public final int colSpan;
    public CellState(int row, int col, int rSpan, int cSpan, int switch_on) {
        this.kind = switch_on;

        switch (switch_on) {
            case 1 :
                index = -1;
                startRow = row;
                startCol = col;
                rowSpan = rSpan;
                colSpan = cSpan;
                break ;
            default:
                startRow = row;
                startCol = cSpan;
                rowSpan = col;
                colSpan = rSpan;
                index = col + rSpan;
                break ;
        }
    }

    public boolean matchesColumn(int colIndex) {
        if (colIndex != -1)
        {
            // For colIndex 4: 4 % 3 = 1, and times 3 gives 3, so this matches when rowSpan is 3. A
            // colIndex of -1 never matches.
            int expectedRow = colIndex % 3;
            expectedRow = 3 * expectedRow;
            return rowSpan == expectedRow;
        }
        return false;
    }

    public void recomputeIndex() {
        // Uses integer division. colSpan 65 and rowSpan 7 give 2 * 3 + 2 = 8.
        int newIndex = (colSpan / 30) * 3;
        newIndex += rowSpan / 3;
        index = newIndex;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // Kind 1 prints index and colSpan joined by "|". Other kinds use Object's default
                // text.
                return index + "|" + colSpan;
            default:
                return super.toString();
        }
    }


}
