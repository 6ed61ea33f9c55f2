/*
 * Supplies an object chosen by kind. Kind 0 builds a new instance of the held class by reflection
 * on every get, and other kinds return the held object itself.
 */
package app.core;

public final class Provider implements ObjectProvider {

    public final int kind;
    public final Object target;

    public Provider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Instantiate the held class through its no-arg constructor.
                Class cls = (Class) target;
                try {
                    return (ReflectiveComponent) cls.getConstructor(null).newInstance(null);
                } catch (Exception e) {
                    // Any reflective failure, such as no public no-arg constructor, is rethrown
                    // unchecked.
                    throw new IllegalStateException(e);
                }
            default:
                return (SharedComponent) target;
        }
    }
}
