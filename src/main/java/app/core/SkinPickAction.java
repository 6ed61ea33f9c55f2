package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The action of the settings page's skin selector: the picked skin id is stored under the "skin"
 * setting through setter, which takes a setting key and its new value. kind is the lambda number
 * the caller passes (5, the only one in use); it does not change what invoke does.
 */
public final class SkinPickAction implements Function1 {
    public final int kind;
    public final Function2 setter;

    public SkinPickAction(int kind, Function2 setter) {
        this.kind = kind;
        this.setter = setter;
    }

    @Override
    public final Object invoke(Object skin) {
        this.setter.invoke("skin", (String) skin);
        return Unit.INSTANCE;
    }
}
