package app.core;

public abstract class IntArrayHolder
{

    /**
     * A shared zero-length array; being length zero, nothing can be written into it.
     */
    public static final int EMPTY_INTS[];

    public IntArrayHolder()
    {
    }

    static 
    {
        new IntListBuffer(0);
        EMPTY_INTS = new int[0];
    }
}
