/*
 * Singleton bU whose string form is the fixed text Idle().
 */
package app.core;

public final class IdleState extends bU {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
