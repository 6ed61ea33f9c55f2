// Stand-in for an unidentified library-internal class that IdleState copies; only the members the copy uses.
package app.core;

/**
 * The base class of IdleState, which adds only its toString. The copy uses no member of it.
 * (NodeElement2.kt, still left out, also calls a static bU.r; it is not written here.)
 */
public abstract class bU {
    protected bU() {
    }
}
