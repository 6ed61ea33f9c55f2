/*
 * Extends the API 26 typeface compat helper. It finds Typeface.createFromFamiliesWithDefault by
 * reflection, using a four-parameter signature. It then calls that method with one font family,
 * the name sans-serif and -1 for both int arguments.
 */
package app.core;

import android.graphics.Typeface;
import androidx.core.graphics.TypefaceCompatApi26Impl;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceFactory extends TypefaceCompatApi26Impl {
    @Override
    public final Method obtainCreateFromFamiliesWithDefaultMethod(Class cls) throws NoSuchMethodException {
        // Gets the array class of the family type by making a one-element array and taking its
        // class. Throws NoSuchMethodException if no method with this signature exists.
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE});
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    @Override
    public final Typeface createFromFamiliesWithDefault(Object obj) {
        try {
            Object newInstance = Array.newInstance(mFontFamily, 1);
            Array.set(newInstance, 0, obj);
            // A static method, so the receiver is null; reflection failures are rethrown as
            // unchecked RuntimeException.
            return (Typeface) mCreateFromFamiliesWithDefault.invoke((Object) null, new Object[]{newInstance, "sans-serif", -1, -1});
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
