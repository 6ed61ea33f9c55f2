/*
 * A mutable holder for three reflected Method references; the no-argument constructor leaves all
 * three null.
 */
package app.core;

import java.lang.reflect.Method;

public final class MethodHolder {
    public Method first;
    public Method second;
    public Method third;

    public MethodHolder(Method first, Method second, Method third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MethodHolder() {
    }
}
