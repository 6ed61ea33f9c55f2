/*
 * Callback that receives two focus target nodes in one call, first and then second.
 */
package app.core;

import androidx.compose.ui.focus.FocusTargetNode;

public abstract interface PairConsumer {
    void accept(FocusTargetNode first, FocusTargetNode second);
}
