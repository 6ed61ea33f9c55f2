package app.core;
import androidx.startup.Initializer;

/** Registers its entry when the class is initialized. */
public final class RegistryInitializer implements Initializer {
    static {
        // Runs once per class loader, on first initialization; creating instances registers
        // nothing more.
        Registry.register(new RegistryEntry(4));
    }

}
