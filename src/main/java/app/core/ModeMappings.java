package app.core;

import androidx.compose.foundation.text.Handle;

/**
 * The branch numbers of the text field magnifier's choice by dragged handle (TaskRunner's default
 * kind), indexed by the handle's ordinal: the cursor 1, the selection start 2 and the selection
 * end 3. The library keeps this table in a class Java code cannot name.
 */
public final class ModeMappings {
    public static final int[] $SwitchMap$o$JH;

    static {
        int[] mapping = new int[Handle.values().length];
        mapping[Handle.Cursor.ordinal()] = 1;
        mapping[Handle.SelectionStart.ordinal()] = 2;
        mapping[Handle.SelectionEnd.ordinal()] = 3;
        $SwitchMap$o$JH = mapping;
    }

    private ModeMappings() {
    }
}
