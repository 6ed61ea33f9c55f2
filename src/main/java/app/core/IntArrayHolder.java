/*
 * Exposes a shared zero-length int array, created once when the class initializes.
 */
package app.core;
import androidx.collection.MutableIntList;

public abstract class IntArrayHolder
{

    public static final int EMPTY_INTS[];

    public IntArrayHolder()
    {
    }

    static 
    {
        new MutableIntList(0);
        EMPTY_INTS = new int[0];
    }
}
