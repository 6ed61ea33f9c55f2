/*
 * Compose node contract that also receives offset updates and binds item data.
 */
package app.core;
import androidx.compose.ui.node.DelegatableNode;

public abstract interface ItemBinder extends DelegatableNode, OffsetListener
{

    public abstract void bindItem(IItemData iitemdata);
}
