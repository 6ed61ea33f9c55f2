package app.core;

/**
 * Function of four untyped arguments with an untyped result.
 */
public interface QuadFunction extends ValueCallback2 {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
