/*
 * Forwards a menu item click to the Method in the public fields, passing the clicked item as its
 * one argument; PARAM_TYPES holds that single parameter type. The target and method must be set
 * before any click.
 */
package app.core;

import android.view.MenuItem;

import java.lang.reflect.Method;

/**
 * 菜单项点击时反射调用 target 上的 method；返回值不是 boolean 的方法一律视为已处理。
 */
public final class ReflectiveMenuListener implements MenuItem.OnMenuItemClickListener {
    public Object target;
    public Method method;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            if (method.getReturnType() != boolean.class) {
                method.invoke(target, item);
                return true;
            } else return (boolean) method.invoke(target, item);
        } catch (Exception e) {
            // Any failure is rethrown wrapped in a RuntimeException. This includes a null method
            // or an exception thrown by the invoked method.
            throw new RuntimeException(e);
        }
    }

    public static final Class<?>[] PARAM_TYPES = new Class[]{MenuItem.class};

}
