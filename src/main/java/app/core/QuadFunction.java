/*
 * Kotlin Function type that takes four untyped arguments and returns an untyped result.
 */
package app.core;

import kotlin.Function;

public interface QuadFunction extends Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
