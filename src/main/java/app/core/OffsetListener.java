/*
 * A Compose delegatable node that receives offset updates as a single packed long.
 */
package app.core;
import androidx.compose.ui.node.DelegatableNode;

public interface OffsetListener extends DelegatableNode
{
    void onOffsetChanged(long offset);
}
