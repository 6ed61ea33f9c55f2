package app.core;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads the constructor of an optional extension extractor once, and creates extractors with it.
 * When the extension is not on the class path, getExtractor returns null.
 */
public final class ExtractorExtensionLoader {

    /** Finds the extension extractor's constructor, or returns null when the extension is unusable. */
    public interface ConstructorSupplier {
        Constructor<?> getConstructor() throws Exception;
    }

    public final ConstructorSupplier constructorSupplier;
    public final AtomicBoolean extensionLoaded = new AtomicBoolean(false);
    public Constructor<?> extractorConstructor;

    public ExtractorExtensionLoader(ConstructorSupplier constructorSupplier) {
        this.constructorSupplier = constructorSupplier;
    }

    /** A new extractor built with the given constructor arguments, or null without the extension. */
    public Object getExtractor(Object... constructorParams) {
        Constructor<?> constructor = loadConstructor();
        if (constructor == null) {
            return null;
        }
        try {
            return constructor.newInstance(constructorParams);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    private Constructor<?> loadConstructor() {
        synchronized (this.extensionLoaded) {
            if (this.extensionLoaded.get()) {
                return this.extractorConstructor;
            }
            try {
                this.extractorConstructor = this.constructorSupplier.getConstructor();
                return this.extractorConstructor;
            } catch (ClassNotFoundException e) {
                // The extension is not on the class path.
                return null;
            } catch (Exception e) {
                throw new RuntimeException("Error instantiating extension", e);
            } finally {
                this.extensionLoaded.set(true);
            }
        }
    }
}
