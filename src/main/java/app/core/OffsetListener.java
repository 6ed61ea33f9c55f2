package app.core;

public interface OffsetListener extends AttachAware
{
    /**
     * Called with each new offset, passed as a raw long.
     */
    void onOffsetChanged(long offset);
}
