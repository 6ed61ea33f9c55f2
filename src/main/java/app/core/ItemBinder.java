package app.core;

public abstract interface ItemBinder extends AttachAware, OffsetListener
{

    /**
     * Binds one item's data to this binder.
     */
    public abstract void bindItem(IItemData iitemdata);
}
