package app.core;
import java.util.Timer;

/** Holds a shared {@link Timer} instance. */
public abstract class MediaDefaults {

    /**
     * Created once at class initialization and shared by every user.
     */
    public static final Timer sharedTimer = new Timer();
}
