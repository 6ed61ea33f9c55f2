package app.core;

public final class ColorDefaults {
    /**
     * Created once when the class loads and shared by all users.
     */
    public static final CK DEFAULT = new CK(21);
}
